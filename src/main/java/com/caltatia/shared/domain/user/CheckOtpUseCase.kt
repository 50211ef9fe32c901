/*
 * Contract for checking a one-time code sent to a phone number.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.Result

interface CheckOtpUseCase {
    suspend operator fun invoke(phoneNumber: String, otp: String): Result<Boolean, Unit>
}
