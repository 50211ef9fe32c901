package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

/**
 * A coupon applied to an order, with the discount it gave.
 */
@Serializable
data class WooOrderCouponLine(
    val code: String = "",
    val discount: String = "0",
)
