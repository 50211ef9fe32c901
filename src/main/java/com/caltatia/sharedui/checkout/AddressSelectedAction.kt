/*
 * Forwards each Address the caller passes, unchanged, to the checkout view model's
 * onAddressSelected, so it can be used as a function value.
 */
package com.caltatia.sharedui.checkout

import com.caltatia.shared.data.model.Address
import com.caltatia.shared.viewmodel.CheckoutViewModel

private class AddressSelectedAction(
    private val viewModel: CheckoutViewModel
) : (Address) -> Unit {
    override fun invoke(address: Address) {
        viewModel.onAddressSelected(address)
    }
}
