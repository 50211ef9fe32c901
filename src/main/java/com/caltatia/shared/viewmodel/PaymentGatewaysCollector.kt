/*
 * Stores the fetched payment gateways in checkout state and selects the first one when none is
 * chosen yet; a failure only sets a general loading error and leaves the stored list untouched.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.PaymentGateway
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PaymentGatewaysCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<Result<List<PaymentGateway>, GeneralError>> {
    override suspend fun emit(result: Result<List<PaymentGateway>, GeneralError>) {
        when (result) {
            is Result.Success -> {
                viewModel._state.update { it.copy(availablePaymentGateways = result.data) }
                // The check reads state after the list is written. An existing selection is kept
                // even if it is absent from the new list, and an empty list selects nothing.
                if (viewModel._state.value.selectedPaymentGateway == null && result.data.isNotEmpty()) {
                    viewModel.selectPaymentGateway(result.data.first())
                }
            }

            is Result.Failure -> {
                viewModel._state.update {
                    it.copy(generalError = CheckoutError.GeneralLoadingError())
                }
            }
        }
    }
}
