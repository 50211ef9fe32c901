/*
 * Fetches the shop's payment gateways each time the flow is collected and narrows them to those
 * checkout may offer. A repository failure is emitted as it is; only a successful list is filtered
 * and sorted.
 */
package com.caltatia.shared.domain.checkout.impl

import com.caltatia.shared.data.checkout.CheckoutRepository
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.PaymentGateway
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.checkout.GetPaymentGatewaysUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPaymentGatewaysUseCaseImpl(
    private val checkoutRepository: CheckoutRepository
) : GetPaymentGatewaysUseCase {
    /**
     * The enabled gateways plus those whose id is in [forcedEnabled] (offered by the app even when
     * the shop has them off), in the shop's order.
     */
    override suspend fun invoke(
        forcedEnabled: List<String>?
    ): Flow<Result<List<PaymentGateway>, GeneralError>> = flow {
        // A null list forces nothing, so only the gateways the shop enables are left.
        val forced = forcedEnabled.orEmpty()
        // sortedBy is stable, so gateways with the same order value keep the sequence the
        // repository gave.
        emit(
            when (val result = checkoutRepository.getPaymentGateways()) {
                is Result.Success -> Result.Success(
                    result.data.filter { it.enabled || it.id in forced }.sortedBy { it.order }
                )
                is Result.Failure -> result
            }
        )
    }
}
