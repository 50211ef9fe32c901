package com.caltatia.sharedui.checkout

import com.caltatia.shared.viewmodel.CheckoutViewModel

/**
 * Calls the same retryPaymentGateways as RetryPaymentGatewaysAction, so both trigger identical
 * behaviour.
 */
private class RetryPaymentGatewaysRetryAction(
    private val viewModel: CheckoutViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.retryPaymentGateways()
    }
}
