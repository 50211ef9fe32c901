package com.caltatia.sharedui.checkout

import com.caltatia.shared.viewmodel.CheckoutViewModel

/**
 * Each invoke calls retryShippingMethods once; no retry count or delay is kept here.
 */
private class RetryShippingMethodsSecondAction(
    private val viewModel: CheckoutViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.retryShippingMethods()
    }
}
