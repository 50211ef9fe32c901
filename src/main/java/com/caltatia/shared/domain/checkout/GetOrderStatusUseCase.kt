/*
 * Contract for looking up one order by its integer id, returning the Result directly rather than
 * through a flow.
 */
package com.caltatia.shared.domain.checkout

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.Result

interface GetOrderStatusUseCase {
    suspend operator fun invoke(orderId: Int): Result<Order, GeneralError>
}
