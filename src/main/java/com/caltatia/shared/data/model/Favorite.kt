package com.caltatia.shared.data.model

/**
 * A product the shopper marked as a favorite.
 */
data class Favorite(
    val productId: Int,
)
