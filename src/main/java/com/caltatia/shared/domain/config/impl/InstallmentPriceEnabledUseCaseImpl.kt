/*
 * Reads the app config on every call and returns its flag for showing instalment prices. A false
 * result covers both a flag that is off and a load that failed.
 */
package com.caltatia.shared.domain.config.impl

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.config.InstallmentPriceEnabledUseCase

class InstallmentPriceEnabledUseCaseImpl(
    private val appConfigRepository: AppConfigRepository
) : InstallmentPriceEnabledUseCase {

    override suspend operator fun invoke(): Boolean {
        // A failed config load shows no instalment prices.
        return when (val result = appConfigRepository.getAppConfig()) {
            is Result.Success -> result.data.installmentPriceEnabled
            is Result.Failure -> false
        }
    }
}
