/*
 * Handles the result of a password login for one username. Success moves the state to LoggedIn
 * with the credential fields cleared, then starts the details and orders fetch and the push token
 * update. A failure undoes any override this attempt prepared, ends loading and shows a friendly
 * message.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LoginWithPasswordCollector(
    private val viewModel: AccountViewModel,
    private val username: String,
    private val preparedSiteBOverride: Boolean,
) : FlowCollector<Result<ActionType, GeneralError>> {
    override suspend fun emit(value: Result<ActionType, GeneralError>) {
        when (value) {
        is Result.Success -> {
            // The username becomes the override match candidate before the details fetch is
            // started, so it is in place when FetchUserDetailsCollector handles the details
            // result.
            viewModel.pendingOverrideMatchCandidates = listOf(username)
            viewModel._state.update {
                it.copy(
                    stage = AccountStage.LoggedIn,
                    isLoading = false,
                    usernameInput = "",
                    passwordInput = "",
                )
            }
            viewModel.fetchUserDetailsAndOrders()
            viewModel.updateFcmToken()
        }

        is Result.Failure -> {
            // The override is undone only when the caller prepared it for this attempt. The
            // default endpoints and the active flag are both restored, so a failed login leaves no
            // override behind.
            if (preparedSiteBOverride) {
                viewModel.clearSiteBOverrideSession(restoreDefaultEndpoints = true)
                viewModel._state.update { it.copy(isSiteBOverrideActive = false) }
            }
            viewModel._state.update { it.copy(isLoading = false) }
            viewModel.setErrorMessage(
                message =
                    viewModel.toUserFriendlyMessage(
                        error = value.error,
                        fallback = "We could not sign you in. Please try again.",
                    ),
            )
        }
    }
    }
}
