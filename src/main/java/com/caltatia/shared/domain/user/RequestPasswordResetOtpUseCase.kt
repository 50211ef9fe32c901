/*
 * Declares an OTP request by email, where mode defaults to "reset" when omitted.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.Flow

interface RequestPasswordResetOtpUseCase {
    operator fun invoke(email: String, mode: String = "reset"): Flow<Result<Unit, GeneralError>>
}
