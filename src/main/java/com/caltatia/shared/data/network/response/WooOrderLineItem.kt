package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A line of a WooCommerce order: subtotal before coupons, total after them, price per unit.
 */
@Serializable
data class WooOrderLineItem(
    val id: Int = 0,
    val name: String = "",
    @SerialName("product_id") val productId: Int = 0,
    @SerialName("variation_id") val variationId: Int = 0,
    val quantity: Int = 0,
    val subtotal: String = "0",
    val total: String = "0",
    val price: Double = 0.0,
    val image: ImageItem? = null,
)
