/*
 * Loads the app configuration and returns its images map of integer keys to strings. A failed load
 * yields an empty map, so callers cannot tell a failure from a config with no images.
 */
package com.caltatia.shared.domain.config.impl

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.config.GetAppImages

class GetAppImagesImpl(
    private val appConfigRepository: AppConfigRepository
) : GetAppImages {

    override suspend operator fun invoke(): Map<Int, String> {
        return when (val result = appConfigRepository.getAppConfig()) {
            is Result.Success -> result.data.images
            is Result.Failure -> emptyMap()
        }
    }
}
