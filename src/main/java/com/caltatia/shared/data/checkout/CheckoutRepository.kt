/*
 * A thin layer over the checkout and order clients that turns NetworkResponse into Result and maps
 * payloads to models. The order is placed with the request that toRequest builds, and the created
 * order is mapped back.
 */
package com.caltatia.shared.data.checkout

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.NewOrderData
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.PaymentGateway
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.ShippingMethod
import com.caltatia.shared.data.network.adapter.toResult
import com.caltatia.shared.data.network.clients.WooCheckoutClient
import com.caltatia.shared.data.network.clients.WooOrderClient
import com.caltatia.shared.data.orders.toOrder

/**
 * What checkout reads from the shop and the order it places: the enabled shipping methods in the
 * shop's order, and every payment gateway, enabled or not (GetPaymentGatewaysUseCase decides which
 * to offer).
 */
class CheckoutRepository(
    private val checkoutClient: WooCheckoutClient,
    private val orderClient: WooOrderClient,
) {
    /**
     * sortedBy is stable, so enabled methods with equal order keep the server's sequence.
     */
    suspend fun getShippingMethods(): Result<List<ShippingMethod>, GeneralError> =
        checkoutClient.getShippingMethods().toResult { methods ->
            methods.filter { it.enabled }.sortedBy { it.order }.map { it.toShippingMethod() }
        }

    suspend fun getPaymentGateways(): Result<List<PaymentGateway>, GeneralError> =
        checkoutClient.getPaymentGateways().toResult { gateways -> gateways.map { it.toPaymentGateway() } }

    suspend fun createOrder(orderData: NewOrderData): Result<Order, GeneralError> =
        orderClient.createOrder(orderData.toRequest()).toResult { it.toOrder() }
}
