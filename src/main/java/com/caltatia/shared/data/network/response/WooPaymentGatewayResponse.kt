package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A WooCommerce payment gateway (wp-json/wc/v3/payment_gateways). order is raw JSON: WooCommerce
 * sends a number, or "" when unset.
 */
@Serializable
data class WooPaymentGatewayResponse(
    val id: String,
    val title: String = "",
    val description: String = "",
    val order: JsonElement? = null,
    val enabled: Boolean = false,
)
