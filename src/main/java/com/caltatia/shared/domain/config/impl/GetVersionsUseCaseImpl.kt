/*
 * Reads the app config on every call and returns only its versions section. Callers never see a
 * Result, so they cannot tell a failed load from a config that has no versions set.
 */
package com.caltatia.shared.domain.config.impl

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.model.AppVersion
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.config.GetVersionsUseCase

class GetVersionsUseCaseImpl(
    private val appConfigRepository: AppConfigRepository
) : GetVersionsUseCase {

    override suspend operator fun invoke(): AppVersion {
        // A failed config load gives blank versions, which ask for no update.
        return when (val result = appConfigRepository.getAppConfig()) {
            is Result.Success -> result.data.versions
            is Result.Failure -> AppVersion()
        }
    }
}
