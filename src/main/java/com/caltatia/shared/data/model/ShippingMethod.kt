package com.caltatia.shared.data.model

/**
 * A shipping method of the shop's zone. id is the method's instance id, methodId its kind
 * ("flat_rate", "free_shipping", "local_pickup"). A free-shipping method applies either when a
 * coupon grants free shipping (isFreeShippingByCoupon) or from minAmount on (isFreeShippingByMinOrder).
 */
data class ShippingMethod(
    val id: Int,
    val methodId: String,
    val title: String,
    val cost: Double,
    val minAmount: Double = 0.0,
    val isFreeShippingByCoupon: Boolean = false,
    val isFreeShippingByMinOrder: Boolean = false,
)
