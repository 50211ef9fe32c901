/*
 * Exposes the shop's shipping methods as a cold flow. Each collection calls the repository once
 * and emits its result, success or failure, unchanged.
 */
package com.caltatia.shared.domain.checkout.impl

import com.caltatia.shared.data.checkout.CheckoutRepository
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.ShippingMethod
import com.caltatia.shared.domain.checkout.GetShippingMethodsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetShippingMethodsUseCaseImpl(
    private val checkoutRepository: CheckoutRepository
) : GetShippingMethodsUseCase {
    override suspend fun invoke(): Flow<Result<List<ShippingMethod>, GeneralError>> =
        flow { emit(checkoutRepository.getShippingMethods()) }
}
