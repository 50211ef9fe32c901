/*
 * Reacts to each result of an OTP-confirmed account deletion. Success goes to the view model's
 * onAccountDeleted. A failure first clears isDeletingAccount and then shows a DeleteFailed message
 * built from the error.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DeleteAccountWithOtpCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<Result<Unit, GeneralError>> {
    override suspend fun emit(value: Result<Unit, GeneralError>) {
        when (value) {
            is Result.Success -> {
                viewModel.onAccountDeleted()
            }

            is Result.Failure -> {
                // The deleting flag is cleared on failure only. On success, onAccountDeleted takes
                // over the rest of the handling.
                viewModel._state.update { it.copy(isDeletingAccount = false) }
                viewModel.setErrorMessage(viewModel.deleteAccountMessage(DeleteAccountText.DeleteFailed, value.error))
            }
        }
    }
}
