package com.caltatia.shared.data.network.response

import com.caltatia.shared.data.network.common.MetaDatum
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A WooCommerce order (wp-json/wc/v3/orders). Amounts come as strings; missing keys take the
 * defaults.
 */
@Serializable
data class WooOrderResponse(
    val id: Int,
    val number: String = "",
    val status: String = "",
    val currency: String = "",
    @SerialName("date_created") val dateCreated: String = "",
    @SerialName("discount_total") val discountTotal: String = "0",
    @SerialName("shipping_total") val shippingTotal: String = "0",
    val total: String = "0",
    @SerialName("customer_note") val customerNote: String = "",
    val shipping: WooOrderAddress = WooOrderAddress(),
    @SerialName("payment_method") val paymentMethod: String = "",
    @SerialName("payment_method_title") val paymentMethodTitle: String = "",
    @SerialName("payment_url") val paymentUrl: String? = null,
    @SerialName("line_items") val lineItems: List<WooOrderLineItem> = emptyList(),
    @SerialName("shipping_lines") val shippingLines: List<WooShippingLine> = emptyList(),
    @SerialName("coupon_lines") val couponLines: List<WooOrderCouponLine> = emptyList(),
    @SerialName("meta_data") val metaData: List<MetaDatum> = emptyList(),
)
