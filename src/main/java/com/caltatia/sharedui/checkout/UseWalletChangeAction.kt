/*
 * Passes the Boolean flag, true or false as given, straight to the view model's onUseWalletChange.
 */
package com.caltatia.sharedui.checkout

import com.caltatia.shared.viewmodel.CheckoutViewModel

private class UseWalletChangeAction(
    private val viewModel: CheckoutViewModel
) : (Boolean) -> Unit {
    override fun invoke(useWallet: Boolean) {
        viewModel.onUseWalletChange(useWallet)
    }
}
