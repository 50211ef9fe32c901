/*
 * Contract for loading shipping methods as a flow that carries either the list or a GeneralError.
 */
package com.caltatia.shared.domain.checkout

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.ShippingMethod
import kotlinx.coroutines.flow.Flow

interface GetShippingMethodsUseCase {
    suspend operator fun invoke(): Flow<Result<List<ShippingMethod>, GeneralError>>
}
