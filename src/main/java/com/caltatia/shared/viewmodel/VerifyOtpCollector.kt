/*
 * Applies the result of phone code verification and picks the next step from the returned
 * ActionType. REGISTER sends the user to NewUserDetailsInput with a blank details form prefilled
 * with the normalized number. Any other action is treated as a login, which clears the entered
 * code and re-checks login status. Both success paths refresh the push token, while failure shows
 * a fixed verify-failed message.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.UserDetails
import com.caltatia.shared.util.PhoneNumberFormatter

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects results from OTP verification.
 * Handles routing to register (new user) or login flow.
 */
internal class VerifyOtpCollector(
    private val viewModel: AccountViewModel,
    private val phoneNumber: String,
) : FlowCollector<Result<ActionType, GeneralError>> {
    override suspend fun emit(result: Result<ActionType, GeneralError>) {
        when (result) {
            is Result.Success -> {
                val isRegister = result.data == ActionType.REGISTER
                // This is set before the branch, so it applies to both register and login, and it
                // holds the number as passed in rather than the normalized form.
                viewModel.pendingOverrideMatchCandidates = listOf(phoneNumber)
                if (isRegister) {
                    // FieldErrors() resets any validation errors left from an earlier details
                    // entry.
                    viewModel._state.update { accountState ->
                        accountState.copy(
                            stage = AccountStage.NewUserDetailsInput,
                            isLoading = false,
                            newUserDetails =
                                UserDetails(
                                    phoneNumber = PhoneNumberFormatter.normalize(AccountViewModel.OTP_COUNTRY_CODE, phoneNumber),
                                ),
                            newUserDetailsErrors = FieldErrors(),
                        )
                    }
                } else {
                    viewModel._state.update { it.copy(stage = AccountStage.LoggedIn, isLoading = false, otp = "") }
                    viewModel.checkLoginStatus()
                }
                viewModel.updateFcmToken()
            }

            is Result.Failure -> {
                viewModel._state.update { it.copy(isLoading = false) }
                viewModel.setErrorMessage(viewModel.accountAuthMessage(AccountAuthText.OtpVerifyFailed))
            }
        }
    }
}
