/*
 * Wraps the view model's confirmOrder as a no-argument function value that callers can invoke.
 */
package com.caltatia.sharedui.checkout

import com.caltatia.shared.viewmodel.CheckoutViewModel

private class ConfirmOrderAction(
    private val viewModel: CheckoutViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.confirmOrder()
    }
}
