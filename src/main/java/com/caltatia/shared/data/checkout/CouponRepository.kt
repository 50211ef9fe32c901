/*
 * Looks up a coupon by code through the coupon client and maps the match to the domain model. The
 * client may return several coupons, so only the first whose code equals the input, ignoring case,
 * is kept. For example, "SAVE10" matches "save10", and no match gives Success(null).
 */
package com.caltatia.shared.data.checkout

import com.caltatia.shared.data.model.Coupon
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.network.adapter.toResult
import com.caltatia.shared.data.network.clients.WooCouponClient

class CouponRepository(
    private val couponClient: WooCouponClient,
) {
    /** The coupon with this code (codes compare without case, as WooCommerce's do), or null. */
    suspend fun getCouponByCode(code: String): Result<Coupon?, GeneralError> =
        couponClient.getCouponsByCode(code).toResult { coupons ->
            coupons.firstOrNull { it.code.equals(code, ignoreCase = true) }?.toCoupon()
        }
}
