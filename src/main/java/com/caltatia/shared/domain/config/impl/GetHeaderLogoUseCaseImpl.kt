/*
 * Loads the app configuration and builds a HeaderLogoConfig from its header logo URLs, returning
 * null when the load fails.
 */
package com.caltatia.shared.domain.config.impl

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.config.GetHeaderLogoUseCase
import com.caltatia.shared.domain.config.HeaderLogoConfig

class GetHeaderLogoUseCaseImpl(
    private val configRepository: AppConfigRepository
) : GetHeaderLogoUseCase {

    override suspend operator fun invoke(): HeaderLogoConfig? {
        return when (val result = configRepository.getAppConfig()) {
            is Result.Success -> {
                val cfg = result.data
                // Each variant falls back to the shared headerLogoUrl when its own URL is null.
                // For example, if the light URL is null and the dark URL is "d", the result is
                // (headerLogoUrl, "d").
                HeaderLogoConfig(cfg.headerLogoLightUrl ?: cfg.headerLogoUrl, cfg.headerLogoDarkUrl ?: cfg.headerLogoUrl)
            }

            is Result.Failure -> {
                null
            }
        }
    }
}
