/*
 * Contract for listing payment gateways as a flow of Result, where callers may pass null for
 * forcedEnabled.
 */
package com.caltatia.shared.domain.checkout

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.PaymentGateway
import com.caltatia.shared.data.model.Result
import kotlinx.coroutines.flow.Flow

interface GetPaymentGatewaysUseCase {
    suspend operator fun invoke(
        forcedEnabled: List<String>?
    ): Flow<Result<List<PaymentGateway>, GeneralError>>
}
