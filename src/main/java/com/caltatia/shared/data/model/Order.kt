package com.caltatia.shared.data.model

/**
 * An order as the shop keeps it. Amounts are before VAT: total = subtotal - discountTotal +
 * shippingTotal; walletPaid is the part of total taken from the customer's wallet. status is the
 * WooCommerce status ("pending", "on-hold", "processing", "completed", "cancelled", ...);
 * paymentUrl is where an unpaid order is paid.
 */
data class Order(
    val id: Int,
    val number: String,
    val status: String,
    val dateCreated: String,
    val currency: String,
    val subtotal: Double,
    val discountTotal: Double,
    val shippingTotal: Double,
    val total: Double,
    val walletPaid: Double,
    val paymentMethod: String,
    val paymentMethodTitle: String,
    val paymentUrl: String?,
    val shippingMethodTitle: String,
    val couponCodes: List<String>,
    val customerNote: String,
    val shippingAddress: String,
    val lineItems: List<OrderLineItem>,
)
