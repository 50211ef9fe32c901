package com.caltatia.shared.data.network.request

import com.caltatia.shared.data.network.response.WooOrderAddress
import com.caltatia.shared.data.network.response.WooShippingLine
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of POST wp-json/wc/v3/orders. set_paid stays false: the gateway decides the status.
 */
@Serializable
data class WooOrderRequest(
    @SerialName("payment_method") val paymentMethod: String,
    @SerialName("payment_method_title") val paymentMethodTitle: String,
    @SerialName("set_paid") val setPaid: Boolean,
    val billing: WooOrderAddress,
    val shipping: WooOrderAddress,
    @SerialName("line_items") val lineItems: List<WooLineItemRequest>,
    @SerialName("shipping_lines") val shippingLines: List<WooShippingLine>,
    @SerialName("coupon_lines") val couponLines: List<CouponLine> = emptyList(),
    @SerialName("customer_note") val customerNote: String = "",
    @SerialName("meta_data") val metaData: List<OrderMetadata> = emptyList(),
)
