/*
 * Loads the app configuration and returns its contact info. A failed load yields null instead of
 * passing on the failure.
 */
package com.caltatia.shared.domain.config.impl

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.model.ContactInfo
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.config.GetContactInfoUseCase

class GetContactInfoUseCaseImpl(
    private val configRepository: AppConfigRepository
) : GetContactInfoUseCase {

    override suspend operator fun invoke(): ContactInfo? = when (val result =
        configRepository.getAppConfig()) {
        is Result.Success -> {
            result.data.contact
        }

        is Result.Failure -> {
            // The failure details are discarded here, so callers only see null and must treat it
            // as no contact info available.
            null
        }
    }
}
