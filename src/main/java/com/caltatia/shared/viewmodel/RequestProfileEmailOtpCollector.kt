/*
 * Applies the result of a request for a code to confirm a new profile email. On success the
 * trimmed address becomes pendingEmail and profileEmailChangeStage becomes OtpSent, reusing
 * PasswordResetStage for this separate flow. On failure only loading is cleared and a fixed
 * send-failed message is shown, so the GeneralError content is not used.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects results from profile email OTP request.
 * Handles success/failure and updates to OtpSent stage.
 */
internal class RequestProfileEmailOtpCollector(
    private val viewModel: AccountViewModel,
    private val trimmedEmail: String,
) : FlowCollector<Result<Unit, GeneralError>> {
    override suspend fun emit(result: Result<Unit, GeneralError>) {
        when (result) {
            is Result.Success -> {
                viewModel._state.update { it.copy(isLoading = false, profileEmailChangeStage = PasswordResetStage.OtpSent, pendingEmail = trimmedEmail) }
                viewModel.setSuccessMessage(viewModel.profileEmailMessage(ProfileEmailText.CodeSent))
            }

            is Result.Failure -> {
                viewModel._state.update { it.copy(isLoading = false) }
                viewModel.setErrorMessage(viewModel.profileEmailMessage(ProfileEmailText.CodeSendFailed))
            }
        }
    }
}
