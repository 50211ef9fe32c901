/*
 * Applies each user-details result to the account state. On success it tries the override against
 * the pending candidate names and then empties those candidates. If the override took effect, it
 * re-reads the wallet setting into the caller's shared BooleanRef. It then stores the details and
 * ends loading. On failure, an API error that signals a lost session triggers logout, and every
 * other error only ends loading.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.UserDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FetchUserDetailsCollector(
    private val viewModel: AccountViewModel,
    private val effectiveWalletEnabled: Ref.BooleanRef,
) : FlowCollector<Result<UserDetails, GeneralError>> {
    override suspend fun emit(value: Result<UserDetails, GeneralError>) {
        when (value) {
        is Result.Success -> {
            // LoginWithPasswordCollector sets these candidates to the typed username before it
            // starts the fetch. On other paths the list may be empty.
            val overrideApplied = viewModel.applySiteBOverrideIfEligible(value.data, viewModel.pendingOverrideMatchCandidates)
            // The candidates are emptied whether or not the override applied, so a later details
            // refresh does not match the same names again.
            viewModel.pendingOverrideMatchCandidates = emptyList()
            if (overrideApplied) {
                // The override may point at another site, so the wallet setting is read again
                effectiveWalletEnabled.element = viewModel.walletEnabledUseCase()
                // isFetchingWallet copies the flag, so a wallet fetch is shown as pending only
                // when the wallet is enabled. The caller that owns the BooleanRef sees the same
                // value after emit returns.
                viewModel._state.update {
                    it.copy(
                        isWalletEnabled = effectiveWalletEnabled.element,
                        isFetchingWallet = effectiveWalletEnabled.element,
                    )
                }
            }
            viewModel._state.update {
                it.copy(
                    isLoading = false,
                    userDetails = value.data,
                )
            }
        }

        is Result.Failure -> {
            when (val error = value.error) {
                is GeneralError.ApiError -> {
                    // A 401 status or any of the three listed codes counts as a lost session. For
                    // example, an ApiError with status 403 and code invalid_token still logs out.
                    if (error.status == 401 || error.code == "rest_not_logged_in" ||
                        error.code == "invalid_token" || error.code == "jwt_auth_invalid_token"
                    ) {
                        // isLoading is not reset on this path, and LogoutCollector clears it on
                        // both of its outcomes.
                        viewModel.logout()
                    } else {
                        viewModel._state.update {
                            it.copy(
                                isLoading = false,
                            )
                        }
                    }
                }

                is GeneralError.NetworkError -> {
                    viewModel._state.update {
                        it.copy(
                            isLoading = false,
                        )
                    }
                }

                is GeneralError.UnknownError -> {
                    viewModel._state.update {
                        it.copy(
                            isLoading = false,
                        )
                    }
                }
            }
        }
    }
    }
}
