package com.caltatia.sharedui.checkout

import com.caltatia.shared.data.model.ShippingMethod
import com.caltatia.shared.viewmodel.CheckoutViewModel

/**
 * Behaves exactly like SelectShippingAction: the chosen method goes to selectShipping unchanged.
 */
private class SelectShippingSecondAction(
    private val viewModel: CheckoutViewModel
) : (ShippingMethod) -> Unit {
    override fun invoke(shippingMethod: ShippingMethod) {
        viewModel.selectShipping(shippingMethod)
    }
}
