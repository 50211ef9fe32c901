/*
 * Loads the privacy policy text through the repository's own getPrivacyPolicy call rather than
 * from the app configuration. A failed load yields an empty string, so callers cannot tell a
 * failure from an empty policy.
 */
package com.caltatia.shared.domain.config.impl

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.config.GetPrivacyPolicyUseCase

class GetPrivacyPolicyUseCaseImpl(
    private val appConfigRepository: AppConfigRepository
) : GetPrivacyPolicyUseCase {

    override suspend operator fun invoke(): String {
        return when (val result = appConfigRepository.getPrivacyPolicy()) {
            is Result.Success -> result.data
            is Result.Failure -> ""
        }
    }
}
