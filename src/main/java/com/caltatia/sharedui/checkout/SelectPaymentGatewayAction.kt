/*
 * Forwards a chosen PaymentGateway to the view model's selectPaymentGateway; being private, the
 * class is visible only within this file.
 */
package com.caltatia.sharedui.checkout

import com.caltatia.shared.data.model.PaymentGateway
import com.caltatia.shared.viewmodel.CheckoutViewModel

private class SelectPaymentGatewayAction(
    private val viewModel: CheckoutViewModel
) : (PaymentGateway) -> Unit {
    override fun invoke(gateway: PaymentGateway) {
        viewModel.selectPaymentGateway(gateway)
    }
}
