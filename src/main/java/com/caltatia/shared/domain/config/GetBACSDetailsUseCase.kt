package com.caltatia.shared.domain.config

import com.caltatia.shared.data.model.BACSDetails

/**
 * Returns a non-null BACSDetails, so callers need no null check for the whole object.
 */
interface GetBACSDetailsUseCase {
    suspend operator fun invoke(): BACSDetails
}
