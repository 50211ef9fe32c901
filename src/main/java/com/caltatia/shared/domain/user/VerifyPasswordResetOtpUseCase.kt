/*
 * Contract for checking an OTP for an email address, with mode defaulting to "reset" when callers
 * omit it.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.Flow

interface VerifyPasswordResetOtpUseCase {
    operator fun invoke(
        email: String,
        otp: String,
        mode: String = "reset"
    ): Flow<Result<Unit, GeneralError>>
}
