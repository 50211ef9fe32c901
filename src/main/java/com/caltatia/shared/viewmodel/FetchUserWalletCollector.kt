/*
 * Stores each wallet result in state and ends the wallet spinner in both cases. A failure also
 * drops any wallet loaded earlier and shows a friendly message, with fixed text used as the
 * fallback.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.UserWallet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FetchUserWalletCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<Result<UserWallet, GeneralError>> {
    override suspend fun emit(value: Result<UserWallet, GeneralError>) {
        when (value) {
        is Result.Success -> {
            viewModel._state.update { it.copy(userWallet = value.data, isFetchingWallet = false) }
        }

        is Result.Failure -> {
            // The wallet is set to null so that wallet data from an earlier fetch is not shown
            // beside the error.
            viewModel._state.update { it.copy(userWallet = null, isFetchingWallet = false) }
            viewModel.setErrorMessage(
                message =
                    viewModel.toUserFriendlyMessage(
                        error = value.error,
                        fallback = "We could not load wallet information.",
                    ),
            )
        }
    }
    }
}
