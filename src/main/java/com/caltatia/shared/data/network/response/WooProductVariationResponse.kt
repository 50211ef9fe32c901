package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A variation of a variable product (wc/v3 products/{id}/variations); prices are strings.
 */
@Serializable
data class WooProductVariationResponse(
    val id: Int,
    val price: String = "",
    @SerialName("regular_price")
    val regularPrice: String = "",
    @SerialName("sale_price")
    val salePrice: String = "",
    @SerialName("on_sale")
    val onSale: Boolean = false,
    @SerialName("manage_stock")
    val manageStock: Boolean = false,
    @SerialName("stock_quantity")
    val stockQuantity: Int? = null,
    @SerialName("stock_status")
    val stockStatus: String = "instock",
    @SerialName("shipping_class")
    val shippingClass: String = "",
    val image: ImageItem? = null,
    val attributes: List<WooVariationAttributeResponse> = emptyList(),
)
