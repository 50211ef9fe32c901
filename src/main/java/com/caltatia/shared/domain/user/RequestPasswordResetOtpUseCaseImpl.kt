/*
 * Sends the OTP request once per collection of a cold flow and emits its single Result.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.user.WooUserRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RequestPasswordResetOtpUseCaseImpl(
    private val userRepository: WooUserRepository,
) : RequestPasswordResetOtpUseCase {
    /**
     * An omitted mode still arrives here as "reset", inherited from the interface default.
     */
    override fun invoke(email: String, mode: String): Flow<Result<Unit, GeneralError>> =
        flow {
            emit(userRepository.requestPasswordResetOtp(email, mode))
        }
}
