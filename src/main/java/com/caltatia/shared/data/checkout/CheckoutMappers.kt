/*
 * Maps checkout's network responses to domain models and turns the collected checkout state into
 * an order request. Coupon amounts and shipping settings arrive as text and go through toAmount.
 * Shipping settings are read from loosely typed JSON values. The request sends one address as both
 * billing and shipping, is marked unpaid, and carries the wallet share as order meta.
 */
package com.caltatia.shared.data.checkout

import com.caltatia.shared.data.model.Address
import com.caltatia.shared.data.model.Coupon
import com.caltatia.shared.data.model.NewOrderData
import com.caltatia.shared.data.model.PaymentGateway
import com.caltatia.shared.data.model.ShippingMethod
import com.caltatia.shared.data.network.request.CouponLine
import com.caltatia.shared.data.network.request.OrderMetadata
import com.caltatia.shared.data.network.request.WooLineItemRequest
import com.caltatia.shared.data.network.request.WooOrderRequest
import com.caltatia.shared.data.network.response.WooCouponResponse
import com.caltatia.shared.data.network.response.WooOrderAddress
import com.caltatia.shared.data.network.response.WooPaymentGatewayResponse
import com.caltatia.shared.data.network.response.WooSettingValue
import com.caltatia.shared.data.network.response.WooShippingLine
import com.caltatia.shared.data.network.response.WooShippingMethodResponse
import com.caltatia.shared.data.orders.WALLET_PAID_META_KEY
import com.caltatia.shared.data.orders.toAmount
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

fun WooCouponResponse.toCoupon(): Coupon = Coupon(
    id = id,
    code = code,
    discountType = discountType,
    amount = amount.toAmount(),
    freeShipping = freeShipping,
    dateExpires = dateExpires,
    minimumAmount = minimumAmount.toAmount(),
    maximumAmount = maximumAmount.toAmount(),
    individualUse = individualUse,
    usageLimit = usageLimit,
    usageCount = usageCount,
    productIds = productIds,
    excludedProductIds = excludedProductIds,
    productCategories = productCategories,
    excludedProductCategories = excludedProductCategories,
    excludeSaleItems = excludeSaleItems,
)

/**
 * A free-shipping method's "requires" setting tells when it applies: "coupon" (a coupon granting
 * free shipping), "min_amount" (from min_amount on), "either" or "both" (counted as both flags).
 */
fun WooShippingMethodResponse.toShippingMethod(): ShippingMethod {
    // Only the free_shipping method reads requires; for any other method both flags stay false.
    // For example, "either" sets both flags, and "min_amount" sets only isFreeShippingByMinOrder.
    val requires = if (methodId == "free_shipping") settings["requires"].text() else ""
    return ShippingMethod(
        id = instanceId,
        methodId = methodId,
        title = title,
        cost = settings["cost"].text().toAmount(),
        minAmount = settings["min_amount"].text().toAmount(),
        isFreeShippingByCoupon = requires in setOf("coupon", "either", "both"),
        isFreeShippingByMinOrder = requires in setOf("min_amount", "either", "both"),
    )
}

/**
 * A gateway order that is missing, not a primitive, or not an integer counts as 0.
 */
fun WooPaymentGatewayResponse.toPaymentGateway(): PaymentGateway = PaymentGateway(
    id = id,
    title = title,
    description = description,
    order = (order as? JsonPrimitive)?.intOrNull ?: 0,
    enabled = enabled,
)

/** The order request: the address serves as billing and shipping address; the wallet part goes as meta. */
fun NewOrderData.toRequest(): WooOrderRequest {
    // The address is built once, so billing and shipping match; the shipping copy drops the email.
    // A wallet amount goes as meta only when above 0, as its toString, so 12.5 becomes "12.5".
    val wooAddress = address.toWooAddress()
    return WooOrderRequest(
        paymentMethod = paymentGateway.id,
        paymentMethodTitle = paymentGateway.title,
        setPaid = false,
        billing = wooAddress,
        shipping = wooAddress.copy(email = null),
        lineItems = cartItems.map {
            // Only the ids and the quantity are sent; the prices the cart holds are not.
            WooLineItemRequest(productId = it.productId, variationId = it.variationId, quantity = it.quantity)
        },
        shippingLines = listOf(
            WooShippingLine(
                methodId = shippingMethod.methodId,
                instanceId = shippingMethod.id.toString(),
                methodTitle = shippingMethod.title,
            )
        ),
        couponLines = coupons.map { CouponLine(it.code) },
        customerNote = customerNote,
        metaData = if (walletAmount > 0.0) listOf(OrderMetadata(WALLET_PAID_META_KEY, walletAmount.toString())) else emptyList(),
    )
}

/**
 * Optional parts become empty strings, while email passes through as it is, which lets the
 * shipping copy set it to null.
 */
private fun Address.toWooAddress() = WooOrderAddress(
    firstName = firstName,
    lastName = lastName,
    company = company.orEmpty(),
    address1 = address1,
    address2 = address2.orEmpty(),
    city = city,
    state = state,
    postcode = postcode,
    country = country,
    email = email,
    phone = phone.orEmpty(),
)

/**
 * A setting held as a JSON string or number gives its content. An absent setting or a value that
 * is not a primitive gives an empty string, which toAmount then receives.
 */
private fun WooSettingValue?.text(): String = (this?.value as? JsonPrimitive)?.content.orEmpty()
