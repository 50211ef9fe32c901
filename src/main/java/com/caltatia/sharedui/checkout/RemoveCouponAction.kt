/*
 * Turns a Coupon-taking function call into the view model's removeCoupon, passing the same Coupon
 * object through unchanged.
 */
package com.caltatia.sharedui.checkout

import com.caltatia.shared.data.model.Coupon
import com.caltatia.shared.viewmodel.CheckoutViewModel

private class RemoveCouponAction(
    private val viewModel: CheckoutViewModel
) : (Coupon) -> Unit {
    override fun invoke(coupon: Coupon) {
        viewModel.removeCoupon(coupon)
    }
}
