/*
 * Applies the result of a password-reset code request to the view model. The email given at
 * construction is written into resetEmail only on success, in the same update that moves
 * passwordResetStage to OtpSent. Failure keeps the previous stage and email and shows a message
 * mapped from the GeneralError.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects results from password reset OTP request.
 * Handles success/failure and updates to OtpSent stage.
 */
internal class RequestPasswordResetOtpCollector(
    private val viewModel: AccountViewModel,
    private val trimmedEmail: String,
) : FlowCollector<Result<Unit, GeneralError>> {
    override suspend fun emit(result: Result<Unit, GeneralError>) {
        when (result) {
            is Result.Success -> {
                viewModel._state.update { it.copy(isLoading = false, passwordResetStage = PasswordResetStage.OtpSent, resetEmail = trimmedEmail) }
                viewModel.setSuccessMessage("Verification code sent to your email.")
            }

            is Result.Failure -> {
                viewModel._state.update { it.copy(isLoading = false) }
                // The literal is the fallback text used when the error has no friendlier mapping.
                viewModel.setErrorMessage(viewModel.toUserFriendlyMessage(result.error, "Unable to send verification code."))
            }
        }
    }
}
