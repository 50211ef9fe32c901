/*
 * Applies the result of checking a password-reset code. On success the trimmed email and code are
 * both kept in state and passwordResetStage becomes OtpVerified; they stay there until
 * ResetPasswordByOtpCollector blanks them on a successful reset. Failure leaves the stage and
 * stored values unchanged and shows a mapped error with an invalid-code fallback.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects results from password reset OTP verification.
 * Handles success/failure and updates to OTP verified stage.
 */
internal class VerifyPasswordResetOtpCollector(
    private val viewModel: AccountViewModel,
    private val trimmedEmail: String,
    private val trimmedOtp: String,
) : FlowCollector<Result<Unit, GeneralError>> {
    override suspend fun emit(result: Result<Unit, GeneralError>) {
        when (result) {
            is Result.Success -> {
                viewModel._state.update {
                    it.copy(
                        isLoading = false,
                        passwordResetStage = PasswordResetStage.OtpVerified,
                        resetEmail = trimmedEmail,
                        resetOtp = trimmedOtp,
                    )
                }
                // The message is set after the stage changes, the same order the other collectors
                // use.
                viewModel.setSuccessMessage("Code verified. Set a new password.")
            }

            is Result.Failure -> {
                viewModel._state.update { it.copy(isLoading = false) }
                viewModel.setErrorMessage(viewModel.toUserFriendlyMessage(result.error, "Invalid verification code."))
            }
        }
    }
}
