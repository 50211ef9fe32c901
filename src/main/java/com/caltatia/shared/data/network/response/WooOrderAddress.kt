package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A WooCommerce order's billing or shipping address; sent with a new order and read back.
 */
@Serializable
data class WooOrderAddress(
    @SerialName("first_name") val firstName: String = "",
    @SerialName("last_name") val lastName: String = "",
    val company: String = "",
    @SerialName("address_1") val address1: String = "",
    @SerialName("address_2") val address2: String = "",
    val city: String = "",
    val state: String = "",
    val postcode: String = "",
    val country: String = "",
    val email: String? = null,
    val phone: String = "",
)
