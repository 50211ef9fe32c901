/*
 * Loads the app configuration through the repository and returns its BACS details. A failed load
 * is turned into null rather than passed on, so callers must handle a missing value instead of an
 * error.
 */
package com.caltatia.shared.domain.config.impl

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.model.BACSDetails
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.config.GetBACSDetailsUseCase

class GetBACSDetailsUseCaseImpl(
    private val appConfigRepository: AppConfigRepository
) : GetBACSDetailsUseCase {

    override suspend operator fun invoke(): BACSDetails? {
        return when (val result = appConfigRepository.getAppConfig()) {
            is Result.Success -> result.data.bacsDetails
            is Result.Failure -> null
        }
    }
}
