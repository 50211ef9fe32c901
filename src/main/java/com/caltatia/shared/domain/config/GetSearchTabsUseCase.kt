/*
 * Declares a suspending callable that returns a list of SearchTabConfig entries, which may be
 * empty.
 */
package com.caltatia.shared.domain.config

import com.caltatia.shared.data.model.SearchTabConfig

interface GetSearchTabsUseCase {
    suspend operator fun invoke(): List<SearchTabConfig>
}
