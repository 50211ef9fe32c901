/*
 * Turns the repository's order creation into a flow with one element, the repository's result
 * passed on unchanged, whether success or failure. The use case adds no checks of its own.
 */
package com.caltatia.shared.domain.checkout.impl

import com.caltatia.shared.data.checkout.CheckoutRepository
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.NewOrderData
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.checkout.CreateOrderUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreateOrderUseCaseImpl(
    private val checkoutRepository: CheckoutRepository
) : CreateOrderUseCase {
    /** The order is placed when the flow is collected, once per collection. */
    override suspend fun invoke(orderData: NewOrderData): Flow<Result<Order, GeneralError>> =
        flow { emit(checkoutRepository.createOrder(orderData)) }
}
