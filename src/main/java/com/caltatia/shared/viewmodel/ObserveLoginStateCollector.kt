/*
 * Reconciles each login-state emission with the current stage. Emissions are ignored while a
 * logout is in progress. A true value while LoggedOut rechecks login status. A false value forces
 * LoggedOut and clears the entry fields and user data, except when the stage is LoggedOut,
 * OtpVerification or NewUserDetailsInput. Any other combination does nothing.
 */
package com.caltatia.shared.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ObserveLoginStateCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        when {
            // Ignoring emissions here leaves the reset to the logout flow instead of having this
            // collector apply a second one.
            viewModel._state.value.isLoggingOut -> Unit

            value && viewModel._state.value.stage == AccountStage.LoggedOut -> {
                viewModel.checkLoginStatus()
            }

            // For example, false while LoggedIn resets the state to LoggedOut, but false during
            // OtpVerification leaves that step untouched.
            !value &&
                viewModel._state.value.stage != AccountStage.LoggedOut &&
                viewModel._state.value.stage != AccountStage.OtpVerification &&
                viewModel._state.value.stage != AccountStage.NewUserDetailsInput -> {
                viewModel._state.update {
                    it.copy(
                        stage = AccountStage.LoggedOut,
                        isLoading = false,
                        passwordResetEntryStage = PasswordResetStage.EmailInput,
                        emailOrPhoneInput = "",
                        otpInput = "",
                        userDetails = null,
                        userWallet = null,
                    )
                }
            }
        }
    }
}
