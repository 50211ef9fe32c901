/*
 * Wraps the repository logout in a cold flow, so the call runs on each collection and emits one
 * Boolean.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.user.WooUserRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LogoutUseCaseImpl(
    private val userRepository: WooUserRepository,
) : LogoutUseCase {
    override suspend fun invoke(): Flow<Boolean> =
        flow {
            emit(userRepository.logout())
        }
}
