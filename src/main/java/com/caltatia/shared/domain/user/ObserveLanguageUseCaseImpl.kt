/*
 * Returns the repository's language flow unchanged, so its null values and emission timing reach
 * callers as they are.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.user.WooUserRepository

import kotlinx.coroutines.flow.Flow

class ObserveLanguageUseCaseImpl(
    private val userRepository: WooUserRepository,
) : ObserveLanguageUseCase {
    override fun invoke(): Flow<String?> = userRepository.getLanguage()
}
