/*
 * Reduces a login-or-register attempt with the phone number and code to a yes-or-no answer.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.user.WooUserRepository

/**
 * The shop checks the code against the one it sent to that phone; a code it accepts also signs
 * that phone in (or registers it), as the one-click sign-in does.
 */
class CheckOtpUseCaseImpl(
    private val wooUserRepository: WooUserRepository
) : CheckOtpUseCase {
    override suspend operator fun invoke(phoneNumber: String, otp: String): Result<Boolean, Unit> {
        // Any result other than success, whatever its cause, becomes Success(false), so the Unit
        // error branch is never returned.
        return if (wooUserRepository.loginOrRegister(phoneNumber, otp) is Result.Success) {
            Result.Success(true)
        } else {
            Result.Success(false)
        }
    }
}
