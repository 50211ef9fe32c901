/*
 * Exposes the view model's retryPaymentGateways as a no-argument function, calling it once per
 * invoke.
 */
package com.caltatia.sharedui.checkout

import com.caltatia.shared.viewmodel.CheckoutViewModel

private class RetryPaymentGatewaysAction(
    private val viewModel: CheckoutViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.retryPaymentGateways()
    }
}
