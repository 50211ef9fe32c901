package com.caltatia.shared.data.model

/**
 * A review to submit; [criteriaRatings] maps each review criterion to its stars.
 */
data class NewReview(
    val productId: Int,
    val review: String,
    val reviewer: String,
    val reviewerEmail: String,
    val rating: Int,
    val criteriaRatings: Map<String, Int> = emptyMap(),
)
