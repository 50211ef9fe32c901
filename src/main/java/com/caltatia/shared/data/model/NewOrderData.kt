package com.caltatia.shared.data.model

/**
 * What checkout sends to place an order: the cart lines, the delivery address, the chosen shipping
 * method and gateway, the applied coupons, the amount to take from the wallet (0 for none) and the
 * customer's note.
 */
data class NewOrderData(
    val cartItems: List<CartItem>,
    val address: Address,
    val shippingMethod: ShippingMethod,
    val paymentGateway: PaymentGateway,
    val coupons: List<Coupon> = emptyList(),
    val walletAmount: Double = 0.0,
    val customerNote: String = "",
)
