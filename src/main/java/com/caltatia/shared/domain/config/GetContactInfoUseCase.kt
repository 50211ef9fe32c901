package com.caltatia.shared.domain.config

import com.caltatia.shared.data.model.ContactInfo

/**
 * Returns null when the app config fails to load; empty values must be handled by the caller.
 */
interface GetContactInfoUseCase {
    suspend operator fun invoke(): ContactInfo?
}
