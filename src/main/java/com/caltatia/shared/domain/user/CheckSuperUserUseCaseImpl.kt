/*
 * Hands back the user repository's super-user flow unchanged, so its values and their timing come
 * from the repository.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.user.WooUserRepository
import kotlinx.coroutines.flow.Flow

class CheckSuperUserUseCaseImpl(private val userRepository: WooUserRepository) : CheckSuperUserUseCase {
    override operator fun invoke(): Flow<Boolean> {
        return userRepository.isSuperUser()
    }
}
