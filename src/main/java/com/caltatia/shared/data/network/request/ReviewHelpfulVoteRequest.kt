/*
 * Request body carrying only the review_id of the review voted helpful.
 */
package com.caltatia.shared.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewHelpfulVoteRequest(
    @SerialName("review_id") val reviewId: Int,
)
