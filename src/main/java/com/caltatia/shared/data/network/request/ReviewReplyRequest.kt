/*
 * Request body replying to the review identified by review_id; reviewer name and email default to
 * empty strings.
 */
package com.caltatia.shared.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewReplyRequest(
    @SerialName("review_id") val reviewId: Int,
    val review: String,
    val reviewer: String = "",
    @SerialName("reviewer_email") val reviewerEmail: String = "",
)
