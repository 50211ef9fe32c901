package com.caltatia.shared.data.network.response

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A WooCommerce order's billing or shipping address; sent with a new order and read back. Every
 * field is sent, empty ones too, since the shop keeps a field that is not sent.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class WooOrderAddress(
    @EncodeDefault @SerialName("first_name") val firstName: String = "",
    @EncodeDefault @SerialName("last_name") val lastName: String = "",
    @EncodeDefault val company: String = "",
    @EncodeDefault @SerialName("address_1") val address1: String = "",
    @EncodeDefault @SerialName("address_2") val address2: String = "",
    @EncodeDefault val city: String = "",
    @EncodeDefault val state: String = "",
    @EncodeDefault val postcode: String = "",
    @EncodeDefault val country: String = "",
    val email: String? = null,
    @EncodeDefault val phone: String = "",
)
