package com.caltatia.shared.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A product line of a new order; variationId is 0 for a simple product.
 */
@Serializable
data class WooLineItemRequest(
    @SerialName("product_id") val productId: Int,
    @SerialName("variation_id") val variationId: Int = 0,
    val quantity: Int,
)
