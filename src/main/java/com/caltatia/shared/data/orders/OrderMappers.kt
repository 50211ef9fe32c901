/*
 * Turns a WooCommerce order into the app's Order. Amount strings become Doubles through toAmount,
 * which reads blank or unreadable text as 0. The wallet-paid amount comes from the first
 * wallet_paid meta entry, and the shipping address is flattened into one display line.
 */
package com.caltatia.shared.data.orders

import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.OrderLineItem
import com.caltatia.shared.data.network.common.valueString
import com.caltatia.shared.data.network.response.WooOrderAddress
import com.caltatia.shared.data.network.response.WooOrderResponse

/** The order meta key holding the amount paid from the customer's wallet. */
const val WALLET_PAID_META_KEY = "wallet_paid"

/** The order as the app shows it; the subtotal is the sum of the lines before coupons. */
fun WooOrderResponse.toOrder(): Order = Order(
    id = id,
    number = number.ifBlank { id.toString() },
    status = status,
    dateCreated = dateCreated,
    currency = currency,
    subtotal = lineItems.sumOf { it.subtotal.toAmount() },
    discountTotal = discountTotal.toAmount(),
    shippingTotal = shippingTotal.toAmount(),
    total = total.toAmount(),
    walletPaid = metaData.firstOrNull { it.key == WALLET_PAID_META_KEY }?.valueString().toAmount(),
    paymentMethod = paymentMethod,
    paymentMethodTitle = paymentMethodTitle,
    paymentUrl = paymentUrl,
    shippingMethodTitle = shippingLines.joinToString { it.methodTitle },
    couponCodes = couponLines.map { it.code },
    customerNote = customerNote,
    shippingAddress = shipping.toDisplayText(),
    lineItems = lineItems.map {
        // Each line keeps its total after coupons and the per-unit price that the response already
        // holds as a Double; a missing image gives an empty URL.
        OrderLineItem(
            productId = it.productId,
            variationId = it.variationId,
            name = it.name,
            quantity = it.quantity,
            price = it.price,
            total = it.total.toAmount(),
            imageUrl = it.image?.src.orEmpty(),
        )
    },
)

/** A WooCommerce amount string ("12.50"); blank or unreadable counts as 0. */
internal fun String?.toAmount(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

/**
 * The name and the state–postcode pairs are trimmed, so a blank half leaves no stray space, and
 * wholly blank parts are dropped before joining with ", ". Company, country, email and phone are
 * never shown.
 */
private fun WooOrderAddress.toDisplayText(): String =
    listOf(
        "$firstName $lastName".trim(),
        address1,
        address2,
        city,
        "$state $postcode".trim(),
    ).filter { it.isNotBlank() }.joinToString(", ")
