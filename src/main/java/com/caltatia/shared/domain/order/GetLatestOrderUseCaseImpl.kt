/*
 * Fetches the latest orders from the order repository and returns its Result as is, so both
 * success lists and errors pass through unchanged.
 */
package com.caltatia.shared.domain.order

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.orders.OrderRepository

internal class GetLatestOrderUseCaseImpl(
    private val orderRepository: OrderRepository
) : GetLatestOrderUseCase {
    override suspend fun invoke(): Result<List<Order>, GeneralError> {
        return orderRepository.getLatestOrder()
    }
}
