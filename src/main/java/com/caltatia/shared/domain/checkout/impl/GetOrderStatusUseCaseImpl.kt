/*
 * Passes the order id straight to the order repository and returns its result unchanged. Callers
 * can call it again to follow how an order's status changes.
 */
package com.caltatia.shared.domain.checkout.impl

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.orders.OrderRepository
import com.caltatia.shared.domain.checkout.GetOrderStatusUseCase

class GetOrderStatusUseCaseImpl(
    private val orderRepository: OrderRepository
) : GetOrderStatusUseCase {
    /** The order as the shop has it now; its status tells whether a payment went through. */
    override suspend fun invoke(orderId: Int): Result<Order, GeneralError> =
        orderRepository.getOrderById(orderId)
}
