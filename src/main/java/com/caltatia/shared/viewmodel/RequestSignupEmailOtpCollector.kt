/*
 * Applies the result of the signup email code request. Success advances signupEmailStage to
 * OtpSent and confirms with a literal message. Failure leaves the stage in place and maps the
 * GeneralError to text with a fallback. Unlike the password-reset collector, it takes no email and
 * writes none into state.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects results from signup email OTP request.
 * Handles success/failure and moves the signup email stage to OtpSent.
 */
internal class RequestSignupEmailOtpCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<Result<Unit, GeneralError>> {
    override suspend fun emit(result: Result<Unit, GeneralError>) {
        when (result) {
            is Result.Success -> {
                viewModel._state.update { it.copy(isLoading = false, signupEmailStage = PasswordResetStage.OtpSent) }
                viewModel.setSuccessMessage("Verification code sent to your email.")
            }

            is Result.Failure -> {
                viewModel._state.update { it.copy(isLoading = false) }
                viewModel.setErrorMessage(viewModel.toUserFriendlyMessage(result.error, "Unable to send verification code."))
            }
        }
    }
}
