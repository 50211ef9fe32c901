/*
 * Records the fetched user wallet in checkout state and clears isWalletLoading on either outcome,
 * so the loading flag drops even when the fetch fails.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.UserWallet

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collector for the user wallet result. */
internal class UserWalletCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<Result<UserWallet, GeneralError>> {
    override suspend fun emit(result: Result<UserWallet, GeneralError>) {
        // On failure the previously stored userWallet is kept, and only the loading flag changes.
        when (result) {
            is Result.Success -> viewModel._state.update { current ->
                current.copy(userWallet = result.data, isWalletLoading = false)
            }

            is Result.Failure -> viewModel._state.update { current ->
                current.copy(isWalletLoading = false)
            }
        }
    }
}
