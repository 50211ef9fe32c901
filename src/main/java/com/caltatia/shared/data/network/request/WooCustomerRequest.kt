package com.caltatia.shared.data.network.request

import com.caltatia.shared.data.network.response.WooOrderAddress
import kotlinx.serialization.Serializable

/** The customer's billing and shipping addresses, as WooCommerce's customers/<id> takes them. */
@Serializable
data class WooCustomerRequest(
    val billing: WooOrderAddress,
    val shipping: WooOrderAddress,
)
