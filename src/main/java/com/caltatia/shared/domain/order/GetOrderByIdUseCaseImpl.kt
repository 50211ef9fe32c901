/*
 * Looks up one order by passing the id straight to the order repository; nothing is checked here,
 * so any id reaches it and its Result comes back unchanged.
 */
package com.caltatia.shared.domain.order

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.orders.OrderRepository

internal class GetOrderByIdUseCaseImpl(
    private val orderRepository: OrderRepository
) : GetOrderByIdUseCase {
    override suspend fun invoke(orderId: Int): Result<Order, GeneralError> {
        return orderRepository.getOrderById(orderId)
    }
}
