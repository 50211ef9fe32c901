/*
 * Exposes the view model's retryShippingMethods as a no-argument function, calling it once per
 * invoke.
 */
package com.caltatia.sharedui.checkout

import com.caltatia.shared.viewmodel.CheckoutViewModel

private class RetryShippingMethodsAction(
    private val viewModel: CheckoutViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.retryShippingMethods()
    }
}
