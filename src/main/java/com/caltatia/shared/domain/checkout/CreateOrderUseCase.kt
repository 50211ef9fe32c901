/*
 * Contract for submitting NewOrderData and receiving, through a flow, either an Order or a
 * GeneralError.
 */
package com.caltatia.shared.domain.checkout

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.NewOrderData
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.Result
import kotlinx.coroutines.flow.Flow

interface CreateOrderUseCase {
    suspend operator fun invoke(orderData: NewOrderData): Flow<Result<Order, GeneralError>>
}
