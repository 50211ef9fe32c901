/*
 * Declares a request for an account-deletion OTP that reports success or a GeneralError.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.Flow

interface RequestDeleteAccountOtpUseCase {
    suspend operator fun invoke(): Flow<Result<Unit, GeneralError>>
}
