package com.caltatia.shared.domain.config

import com.caltatia.shared.data.model.BACSDetails

/**
 * Returns null when the app config fails to load, so callers must handle null.
 */
interface GetBACSDetailsUseCase {
    suspend operator fun invoke(): BACSDetails?
}
