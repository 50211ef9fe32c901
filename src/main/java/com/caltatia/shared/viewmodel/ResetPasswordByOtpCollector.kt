/*
 * Applies the result of setting a new password with a verified code. Success returns
 * passwordResetStage to Idle and blanks resetEmail and resetOtp, so a later reset starts clean,
 * then asks the user to sign in. Failure keeps the stage, email and code in state, so the user can
 * retry without requesting a new code.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects results from password reset by OTP.
 * Handles success/failure and resets password reset state.
 */
internal class ResetPasswordByOtpCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<Result<Unit, GeneralError>> {
    override suspend fun emit(result: Result<Unit, GeneralError>) {
        when (result) {
            is Result.Success -> {
                viewModel._state.update {
                    it.copy(
                        isLoading = false,
                        passwordResetStage = PasswordResetStage.Idle,
                        resetEmail = "",
                        resetOtp = "",
                    )
                }
                viewModel.setSuccessMessage("Password updated successfully. Please sign in.")
            }

            is Result.Failure -> {
                viewModel._state.update { it.copy(isLoading = false) }
                viewModel.setErrorMessage(viewModel.toUserFriendlyMessage(result.error, "Unable to reset password."))
            }
        }
    }
}
