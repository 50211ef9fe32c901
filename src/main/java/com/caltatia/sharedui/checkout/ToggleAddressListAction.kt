/*
 * Wraps the view model's onToggleAddressList as a no-argument function, calling it once per
 * invoke.
 */
package com.caltatia.sharedui.checkout

import com.caltatia.shared.viewmodel.CheckoutViewModel

private class ToggleAddressListAction(
    private val viewModel: CheckoutViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onToggleAddressList()
    }
}
