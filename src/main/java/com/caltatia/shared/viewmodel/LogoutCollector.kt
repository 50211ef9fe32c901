/*
 * Applies the outcome of a logout. True clears the override session and restores the default
 * endpoints. It then resets the state to LoggedOut, putting every input, password reset step,
 * user, wallet, order and config field back to its empty or initial value, and reloads the account
 * config. False keeps everything as it was except loading, which ends, and shows an error message.
 */
package com.caltatia.shared.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LogoutCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // The override session is cleared before the state reset, so the config reload below
            // runs with the default endpoints back in place.
            viewModel.clearSiteBOverrideSession(restoreDefaultEndpoints = true)
            viewModel._state.update {
                it.copy(
                    stage = AccountStage.LoggedOut,
                    isLoading = false,
                    passwordResetEmail = "",
                    passwordResetStage = PasswordResetStage.Idle,
                    newPasswordInput = "",
                    confirmNewPasswordInput = "",
                    passwordResetRequestOrigin = PasswordResetStage.EmailInput,
                    passwordResetEntryStage = PasswordResetStage.EmailInput,
                    emailOrPhoneInput = "",
                    otpInput = "",
                    usernameInput = "",
                    passwordInput = "",
                    userDetails = null,
                    userWallet = null,
                    isFetchingWallet = false,
                    orders = null,
                    isFetchingOrders = false,
                    ordersError = null,
                    accountConfig = null,
                )
            }
            // accountConfig was set to null in the update above, so it is loaded again here.
            viewModel.loadAccountConfig()
        } else {
            // The session and the user data stay untouched, and only the spinner is cleared.
            viewModel._state.update { it.copy(isLoading = false) }
            viewModel.setErrorMessage("We couldn't log you out right now. Please try again.")
        }
    }
}
