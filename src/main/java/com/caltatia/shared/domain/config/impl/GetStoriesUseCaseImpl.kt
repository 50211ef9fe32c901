/*
 * Loads the app configuration and returns its list of story items.
 */
package com.caltatia.shared.domain.config.impl

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.StoryItem
import com.caltatia.shared.domain.config.GetStoriesUseCase

class GetStoriesUseCaseImpl(
    private val configRepository: AppConfigRepository
) : GetStoriesUseCase {

    override suspend operator fun invoke(): List<StoryItem> = when (val result =
        configRepository.getAppConfig()) {
        is Result.Success -> {
            result.data.stories
        }

        is Result.Failure -> {
            // A failed load yields an empty list rather than an error, so callers cannot tell it
            // from a config that holds no stories.
            emptyList()
        }
    }
}
