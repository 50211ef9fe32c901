package com.caltatia.shared.data.model

/**
 * A product review, or a reply to one when [parentId] is not 0. [criteriaRatings] holds the
 * per-criterion stars; [replies] the answers given to it, oldest first.
 */
data class Review(
    val id: Int,
    val productId: Int,
    val parentId: Int = 0,
    val reviewer: String,
    val review: String,
    val rating: Int,
    val dateCreated: String,
    val verified: Boolean = false,
    val helpfulCount: Int = 0,
    val criteriaRatings: Map<String, Int> = emptyMap(),
    val replies: List<Review> = emptyList(),
)
