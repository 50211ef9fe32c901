/*
 * Contract for checking a coupon code against the coupons already applied, the cart items and the
 * subtotal, giving back the accepted Coupon or a CouponError.
 */
package com.caltatia.shared.domain.checkout

import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.Coupon
import com.caltatia.shared.data.model.Result

interface ApplyCouponUseCase {
    suspend operator fun invoke(
        couponCode: String,
        appliedCoupons: List<Coupon>,
        cartItems: List<CartItem>,
        cartSubtotal: Double
    ): Result<Coupon, CouponError>
}
