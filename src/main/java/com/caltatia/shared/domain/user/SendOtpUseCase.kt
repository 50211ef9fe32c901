/*
 * Declares an OTP send to a phone number, reported as a flow of Result.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.Flow

interface SendOtpUseCase {
    suspend operator fun invoke(phoneNumber: String): Flow<Result<Unit, GeneralError>>
}
