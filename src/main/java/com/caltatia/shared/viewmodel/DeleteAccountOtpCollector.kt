/*
 * Applies the result of an account-deletion code request to the shared AccountViewModel. Both
 * branches clear isDeleteAccountLoading, so the loading indicator stops whatever the outcome.
 * Success also sets isDeleteAccountOtpSent and posts a confirmation, while failure posts an error
 * built from the GeneralError under the send-failed key.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects results from account deletion OTP request.
 * Handles success/failure and displays appropriate messages.
 */
internal class DeleteAccountOtpCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<Result<Unit, GeneralError>> {
    override suspend fun emit(result: Result<Unit, GeneralError>) {
        when (result) {
            is Result.Success -> {
                viewModel._state.update {
                    it.copy(
                        isDeleteAccountLoading = false,
                        isDeleteAccountOtpSent = true,
                    )
                }
                // The state update runs before the message is set, so isDeleteAccountOtpSent is
                // already true when the confirmation is posted.
                viewModel.setSuccessMessage(viewModel.deleteAccountOtpSentMessage())
            }

            is Result.Failure -> {
                viewModel._state.update { it.copy(isDeleteAccountLoading = false) }
                viewModel.setErrorMessage(
                    viewModel.deleteAccountMessage(
                        key = DeleteAccountText.OtpSendFailed,
                        error = result.error,
                    ),
                )
            }
        }
    }
}
