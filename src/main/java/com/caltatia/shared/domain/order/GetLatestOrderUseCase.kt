/*
 * Declares a suspending query for the latest orders, giving a list or a general error.
 */
package com.caltatia.shared.domain.order

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.Result

interface GetLatestOrderUseCase {
    suspend operator fun invoke(): Result<List<Order>, GeneralError>
}
