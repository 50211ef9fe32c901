package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

/** WooCommerce's customer, with its billing and shipping addresses. */
@Serializable
data class WooCustomerResponse(
    val id: Int,
    val billing: WooOrderAddress? = null,
    val shipping: WooOrderAddress? = null,
)
