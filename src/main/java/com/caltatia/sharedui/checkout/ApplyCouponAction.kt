/*
 * Adapts a String-taking function into a call to the view model's applyCoupon with that code.
 */
package com.caltatia.sharedui.checkout

import com.caltatia.shared.viewmodel.CheckoutViewModel

private class ApplyCouponAction(
    private val viewModel: CheckoutViewModel
) : (String) -> Unit {
    override fun invoke(couponCode: String) {
        viewModel.applyCoupon(couponCode)
    }
}
