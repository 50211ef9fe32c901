/*
 * Sends email, OTP and mode to the repository only when the returned flow is collected, emitting
 * its single Result; the "reset" default comes from the interface, since overrides cannot
 * redeclare it.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.user.WooUserRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyPasswordResetOtpUseCaseImpl(
    private val userRepository: WooUserRepository
) : VerifyPasswordResetOtpUseCase {
    override operator fun invoke(
        email: String,
        otp: String,
        mode: String
    ): Flow<Result<Unit, GeneralError>> {
        return flow {
            emit(userRepository.verifyPasswordResetOtp(email, otp, mode))
        }
    }
}
