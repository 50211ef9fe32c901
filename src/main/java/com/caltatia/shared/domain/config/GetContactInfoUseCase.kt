package com.caltatia.shared.domain.config

import com.caltatia.shared.data.model.ContactInfo

/**
 * Returns a non-null ContactInfo; empty values must be handled by the caller.
 */
interface GetContactInfoUseCase {
    suspend operator fun invoke(): ContactInfo
}
