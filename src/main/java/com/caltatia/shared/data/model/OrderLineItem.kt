package com.caltatia.shared.data.model

/**
 * One product line of an order: price is the unit price paid, total the line's amount after
 * coupons.
 */
data class OrderLineItem(
    val productId: Int,
    val variationId: Int,
    val name: String,
    val quantity: Int,
    val price: Double,
    val total: Double,
    val imageUrl: String,
)
