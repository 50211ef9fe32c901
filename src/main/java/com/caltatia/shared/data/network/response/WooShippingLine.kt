package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A shipping line of an order: sent with a new order (method and instance) and read back with its
 * total.
 */
@Serializable
data class WooShippingLine(
    @SerialName("method_id") val methodId: String = "",
    @SerialName("instance_id") val instanceId: String = "",
    @SerialName("method_title") val methodTitle: String = "",
    val total: String = "0",
)
