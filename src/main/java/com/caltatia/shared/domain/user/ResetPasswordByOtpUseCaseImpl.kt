/*
 * Forwards the email, OTP and new password unchanged to the repository inside a cold flow, so the
 * reset runs only when the flow is collected, once per collection, and emits one Result.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.user.WooUserRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResetPasswordByOtpUseCaseImpl(
    private val userRepository: WooUserRepository,
) : ResetPasswordByOtpUseCase {
    override fun invoke(email: String, otp: String, newPassword: String): Flow<Result<Unit, GeneralError>> =
        flow {
            emit(userRepository.resetPasswordByOtp(email, otp, newPassword))
        }
}
