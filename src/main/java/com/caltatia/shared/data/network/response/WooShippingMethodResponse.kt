package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A shipping method of a WooCommerce zone (wp-json/wc/v3/shipping/zones/{id}/methods). settings
 * holds e.g. "cost", "min_amount" and "requires" ("coupon", "min_amount", "either", "both").
 */
@Serializable
data class WooShippingMethodResponse(
    @SerialName("instance_id") val instanceId: Int,
    val title: String = "",
    val order: Int = 0,
    val enabled: Boolean = false,
    @SerialName("method_id") val methodId: String = "",
    val settings: Map<String, WooSettingValue> = emptyMap(),
)

/** One setting of a shipping method or gateway; value is raw JSON (mostly a string). */
@Serializable
data class WooSettingValue(
    val value: JsonElement? = null,
)
