/*
 * Handles the result of the phone code request in the account sign-in flow. Success moves stage to
 * OtpVerification and clears both messages in one update. Failure only stops loading and shows a
 * fixed send-failed text, so the GeneralError details are never used.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects results from OTP request action.
 * Moves to OTP verification on success, shows an error on failure.
 */
internal class RequestOtpCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<Result<Unit, GeneralError>> {
    override suspend fun emit(result: Result<Unit, GeneralError>) {
        when (result) {
            is Result.Success -> {
                viewModel._state.update {
                    it.copy(
                        stage = AccountStage.OtpVerification,
                        isLoading = false,
                        errorMessage = null,
                        successMessage = null,
                    )
                }
            }

            is Result.Failure -> {
                // The stage is left as it was, so a retry starts from the same step.
                viewModel._state.update { it.copy(isLoading = false) }
                viewModel.setErrorMessage(viewModel.accountAuthMessage(AccountAuthText.OtpSendFailed))
            }
        }
    }
}
