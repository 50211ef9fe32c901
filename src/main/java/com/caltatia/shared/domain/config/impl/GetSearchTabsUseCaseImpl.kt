/*
 * Loads the app configuration and returns its search tab definitions.
 */
package com.caltatia.shared.domain.config.impl

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.SearchTabConfig
import com.caltatia.shared.domain.config.GetSearchTabsUseCase

class GetSearchTabsUseCaseImpl(
    private val configRepository: AppConfigRepository
) : GetSearchTabsUseCase {

    override suspend operator fun invoke(): List<SearchTabConfig> = when (val result =
        configRepository.getAppConfig()) {
        is Result.Success -> {
            result.data.searchTabs
        }

        is Result.Failure -> {
            // A failed load gives an empty list, which callers see the same as a config with no
            // tabs, and the failure itself is not passed on.
            emptyList()
        }
    }
}
