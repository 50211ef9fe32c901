/*
 * Declares a suspending callable that returns a list of BannerItem values, invoked like a
 * function.
 */
package com.caltatia.shared.domain.config

import com.caltatia.shared.data.model.BannerItem

interface HomeBannersUseCase {
    suspend operator fun invoke(): List<BannerItem>
}
