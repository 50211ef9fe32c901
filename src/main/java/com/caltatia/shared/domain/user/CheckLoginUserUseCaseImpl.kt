/*
 * Returns the user repository's logged-in flow directly, so collectors see whatever values that
 * flow emits.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.user.WooUserRepository
import kotlinx.coroutines.flow.Flow

class CheckLoginUserUseCaseImpl(private val userRepository: WooUserRepository) : CheckLoginUserUseCase {
    override operator fun invoke(): Flow<Boolean> {
        return userRepository.isLoggedIn()
    }
}
