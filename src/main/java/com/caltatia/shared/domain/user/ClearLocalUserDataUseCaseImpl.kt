/*
 * Clears local user data by delegating to the user repository and waiting for that call to finish.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.user.WooUserRepository

class ClearLocalUserDataUseCaseImpl(private val userRepository: WooUserRepository) : ClearLocalUserDataUseCase {
    override suspend operator fun invoke() {
        userRepository.clearLocalUserData()
    }
}
