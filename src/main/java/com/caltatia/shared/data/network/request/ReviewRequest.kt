package com.caltatia.shared.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a new product review (POST wc/v3 products/reviews), with the per-criterion ratings.
 */
@Serializable
data class ReviewRequest(
    @SerialName("product_id") val productId: Int,
    val review: String,
    val reviewer: String,
    @SerialName("reviewer_email") val reviewerEmail: String,
    val rating: Int,
    @SerialName("criteria_ratings") val criteriaRatings: Map<String, Int> = emptyMap(),
)
