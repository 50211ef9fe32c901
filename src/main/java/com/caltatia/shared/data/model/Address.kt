package com.caltatia.shared.data.model

/**
 * A delivery address of the signed-in user, kept on the device (id 0 until first saved) with the
 * WooCommerce address fields; the default one is also the customer's billing and shipping address
 * on the shop.
 */
data class Address(
    val id: Int = 0,
    val userId: String = "",
    val title: String? = null,
    val firstName: String = "",
    val lastName: String = "",
    val company: String? = null,
    val address1: String = "",
    val address2: String? = null,
    val city: String = "",
    val state: String = "",
    val postcode: String = "",
    val country: String = "",
    val email: String? = null,
    val phone: String? = null,
    val isDefault: Boolean = false,
)
