package com.caltatia.sharedui.checkout

import com.caltatia.shared.viewmodel.CheckoutViewModel

/**
 * Same target as RetryShippingMethodsAction and RetryShippingMethodsSecondAction: a single
 * retryShippingMethods call.
 */
private class RetryShippingMethodsFallbackAction(
    private val viewModel: CheckoutViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.retryShippingMethods()
    }
}
