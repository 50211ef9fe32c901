/*
 * Maps the review JSON onto the app's Review model. Only id is required; every other key falls
 * back to 0, an empty string, false or an empty collection.
 */
package com.caltatia.shared.data.network.response

import com.caltatia.shared.data.model.Review
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A WooCommerce product review (wc/v3 products/reviews), with the site's extra keys: parent_id for
 * replies, helpful_count, criteria_ratings and the nested replies.
 */
@Serializable
data class ReviewResponse(
    val id: Int,
    @SerialName("product_id")
    val productId: Int = 0,
    @SerialName("parent_id")
    val parentId: Int = 0,
    val reviewer: String = "",
    val review: String = "",
    val rating: Int = 0,
    @SerialName("date_created")
    val dateCreated: String = "",
    val verified: Boolean = false,
    @SerialName("helpful_count")
    val helpfulCount: Int = 0,
    @SerialName("criteria_ratings")
    val criteriaRatings: Map<String, Int> = emptyMap(),
    val replies: List<ReviewResponse> = emptyList(),
)

/**
 * Copies every field one to one and converts replies recursively. A review with two replies, one
 * of which has its own reply, yields three nested Review conversions.
 */
fun ReviewResponse.toReview(): Review = Review(
    id = id,
    productId = productId,
    parentId = parentId,
    reviewer = reviewer,
    review = review,
    rating = rating,
    dateCreated = dateCreated,
    verified = verified,
    helpfulCount = helpfulCount,
    criteriaRatings = criteriaRatings,
    replies = replies.map { it.toReview() },
)
