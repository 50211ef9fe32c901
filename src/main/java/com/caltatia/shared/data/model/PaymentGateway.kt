package com.caltatia.shared.data.model

/**
 * A payment gateway of the shop ("bacs", "cod", or an online gateway), in the shop's order.
 */
data class PaymentGateway(
    val id: String,
    val title: String,
    val description: String,
    val order: Int,
    val enabled: Boolean,
)
