package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.Result

class CheckOtpUseCaseImpl : CheckOtpUseCase {
    override suspend operator fun invoke(phoneNumber: String, otp: String): Result<Boolean, Unit> {
        return if (otp == "1234") {
            Result.Success(true)
        } else {
            Result.Success(false)
        }
    }
}
