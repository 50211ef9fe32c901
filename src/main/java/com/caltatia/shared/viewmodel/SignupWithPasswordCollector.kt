/*
 * Applies the result of creating an account with email and password. On success the account stage
 * becomes LoggedIn and signupEmailStage returns to EmailInput, so a future signup starts from the
 * first step. User details and orders are then loaded and the push token is refreshed. Failure
 * only stops loading and shows a mapped error.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects results from password-based signup.
 * Handles success/failure and transitions to logged-in state.
 */
internal class SignupWithPasswordCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<Result<ActionType, GeneralError>> {
    override suspend fun emit(result: Result<ActionType, GeneralError>) {
        when (result) {
            is Result.Success -> {
                viewModel._state.update {
                    it.copy(
                        stage = AccountStage.LoggedIn,
                        signupEmailStage = PasswordResetStage.EmailInput,
                        isLoading = false,
                    )
                }
                // These calls follow the state update, so they run once stage already reads
                // LoggedIn.
                viewModel.fetchUserDetailsAndOrders()
                viewModel.updateFcmToken()
            }

            is Result.Failure -> {
                viewModel._state.update { it.copy(isLoading = false) }
                viewModel.setErrorMessage(
                    viewModel.toUserFriendlyMessage(
                        error = result.error,
                        fallback = "We could not create your account. Please try again.",
                    ),
                )
            }
        }
    }
}
