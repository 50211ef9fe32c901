/*
 * Defers the repository's deletion-OTP request into a cold flow: nothing is sent until the flow is
 * collected, and each collection sends one request and emits its single Result.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.user.WooUserRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RequestDeleteAccountOtpUseCaseImpl(
    private val userRepository: WooUserRepository,
) : RequestDeleteAccountOtpUseCase {
    override suspend fun invoke(): Flow<Result<Unit, GeneralError>> =
        flow {
            emit(userRepository.requestDeleteAccountOtp())
        }
}
