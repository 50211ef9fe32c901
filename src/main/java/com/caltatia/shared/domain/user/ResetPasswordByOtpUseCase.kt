/*
 * Declares a password reset that takes an email, an OTP and the new password.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.Flow

interface ResetPasswordByOtpUseCase {
    operator fun invoke(email: String, otp: String, newPassword: String): Flow<Result<Unit, GeneralError>>
}
