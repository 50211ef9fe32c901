/*
 * Reads the app config on every call and returns only its home banner list. An empty list can mean
 * either that no banners are configured or that the load failed.
 */
package com.caltatia.shared.domain.config.impl

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.model.BannerItem
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.config.HomeBannersUseCase

class HomeBannersUseCaseImpl(
    private val appConfigRepository: AppConfigRepository
) : HomeBannersUseCase {

    override suspend operator fun invoke(): List<BannerItem> {
        // A failed config load gives no banners.
        return when (val result = appConfigRepository.getAppConfig()) {
            is Result.Success -> result.data.banners
            is Result.Failure -> emptyList()
        }
    }
}
