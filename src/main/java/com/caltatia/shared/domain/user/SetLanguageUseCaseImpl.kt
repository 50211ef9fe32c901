/*
 * Passes the language code unchanged to the repository; any exception it throws reaches the
 * caller.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.user.WooUserRepository

class SetLanguageUseCaseImpl(private val userRepository: WooUserRepository) : SetLanguageUseCase {
    override suspend fun invoke(languageCode: String) {
        userRepository.setLanguage(languageCode)
    }
}
