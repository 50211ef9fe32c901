/*
 * Loads the app configuration through the repository and returns its paymentForceEnabled list.
 */
package com.caltatia.shared.domain.config.impl

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.config.ForcedEnabledPaymentUseCase

class ForcedEnabledPaymentUseCaseImpl(
    private val appConfigRepository: AppConfigRepository
) : ForcedEnabledPaymentUseCase {

    override suspend operator fun invoke(): List<String> {
        return when (val result = appConfigRepository.getAppConfig()) {
            is Result.Success -> result.data.paymentForceEnabled
            is Result.Failure -> emptyList()
        }
    }
}
