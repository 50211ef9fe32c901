/*
 * Declares a suspending lookup of one order by integer id, giving the order or a general error.
 */
package com.caltatia.shared.domain.order

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.Result

interface GetOrderByIdUseCase {
    suspend operator fun invoke(orderId: Int): Result<Order, GeneralError>
}
