/*
 * Forwards a chosen ShippingMethod to the view model's selectShipping; being private, the class is
 * visible only within this file.
 */
package com.caltatia.sharedui.checkout

import com.caltatia.shared.data.model.ShippingMethod
import com.caltatia.shared.viewmodel.CheckoutViewModel

private class SelectShippingAction(
    private val viewModel: CheckoutViewModel
) : (ShippingMethod) -> Unit {
    override fun invoke(shippingMethod: ShippingMethod) {
        viewModel.selectShipping(shippingMethod)
    }
}
