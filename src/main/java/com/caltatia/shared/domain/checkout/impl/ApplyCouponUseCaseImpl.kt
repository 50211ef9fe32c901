/*
 * Decides whether a typed coupon code may be added to the cart, returning either the coupon or an
 * error for the first rule it breaks. Only the duplicate check runs before the repository lookup.
 * Every later rule is worked out in memory from the coupon, the coupons already applied, the cart
 * lines and the subtotal. Because the rules are checked in order, that order decides which error
 * the user sees.
 */
package com.caltatia.shared.domain.checkout.impl

import com.caltatia.shared.data.checkout.CouponRepository
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.Coupon
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.checkout.ApplyCouponUseCase
import com.caltatia.shared.domain.checkout.CouponError
import com.caltatia.shared.domain.checkout.CouponErrorType
import java.time.LocalDateTime

class ApplyCouponUseCaseImpl(
    private val couponRepository: CouponRepository
) : ApplyCouponUseCase {
    /**
     * WooCommerce's coupon rules, first failing one wins: not applied yet, known to the shop (a
     * failed lookup counts as unknown), not expired, usage limit not reached, subtotal within the
     * minimum and maximum spend (the limit is the error's arg), individual use on either side, an
     * included product or category in the cart, no excluded one, no sale item when sale items are
     * excluded.
     */
    override suspend fun invoke(
        couponCode: String,
        appliedCoupons: List<Coupon>,
        cartItems: List<CartItem>,
        cartSubtotal: Double
    ): Result<Coupon, CouponError> {
        // Codes are compared without case, so "SAVE10" counts as applied when "save10" already is.
        // This check comes before the lookup, so a duplicate costs no repository call.
        if (appliedCoupons.any { it.code.equals(couponCode, ignoreCase = true) }) {
            return failure(CouponErrorType.AlreadyApplied)
        }
        // Any result that is not a success ends here, not only a missing coupon, and the typed
        // code becomes the error's argument.
        val coupon = (couponRepository.getCouponByCode(couponCode) as? Result.Success)?.data
            ?: return failure(CouponErrorType.NotExist, couponCode)
        // Only the first 19 characters are parsed, which is an ISO date and time to the second, so
        // any longer suffix is ignored. A value that cannot be parsed counts as no expiry, and the
        // comparison uses the device's local clock.
        val expires = coupon.dateExpires?.let { runCatching { LocalDateTime.parse(it.take(19)) }.getOrNull() }
        // Both product and variation ids are looked up in productIds, so a coupon that lists a
        // variation matches that variation's line.
        val inIncluded = { item: CartItem ->
            item.productId in coupon.productIds || item.variationId in coupon.productIds ||
                item.categoryIDs.any { it in coupon.productCategories }
        }
        val inExcluded = { item: CartItem ->
            item.productId in coupon.excludedProductIds || item.variationId in coupon.excludedProductIds ||
                item.categoryIDs.any { it in coupon.excludedProductCategories }
        }
        // The branches are tried top to bottom and the first true one gives the result.
        return when {
            expires != null && expires.isBefore(LocalDateTime.now()) -> failure(CouponErrorType.Expired)
            coupon.usageLimit != null && coupon.usageCount >= coupon.usageLimit ->
                failure(CouponErrorType.UsageLimit)
            // A minimum of zero means no minimum. With a minimum of 50.0 and a subtotal of 49.99,
            // the error argument is "50".
            coupon.minimumAmount > 0.0 && cartSubtotal < coupon.minimumAmount ->
                failure(CouponErrorType.MinSpend, coupon.minimumAmount.amountText())
            coupon.maximumAmount > 0.0 && cartSubtotal > coupon.maximumAmount ->
                failure(CouponErrorType.MaxSpend, coupon.maximumAmount.amountText())
            coupon.individualUse && appliedCoupons.isNotEmpty() -> failure(CouponErrorType.IndividualUse)
            appliedCoupons.any { it.individualUse } ->
                failure(CouponErrorType.IndividualAlready, appliedCoupons.first { it.individualUse }.code)
            (coupon.productIds.isNotEmpty() || coupon.productCategories.isNotEmpty()) &&
                cartItems.none(inIncluded) -> failure(CouponErrorType.Include)
            // A single excluded line rejects the coupon, even when another line passed the include
            // rule.
            cartItems.any(inExcluded) -> failure(CouponErrorType.Exclude)
            // A line counts as on sale only when it has a regular price and its current price is
            // below that price.
            coupon.excludeSaleItems && cartItems.any { it.regularPrice != null && it.currentPrice < it.regularPrice } ->
                failure(CouponErrorType.OnSalesLimit)
            else -> Result.Success(coupon)
        }
    }

    private fun failure(type: CouponErrorType, arg: String? = null) = Result.Failure(CouponError(type, arg))

    /**
     * Whole amounts print without decimals: 50.0 gives "50", while 49.5 gives "49.5".
     */
    private fun Double.amountText(): String = if (this % 1.0 == 0.0) toLong().toString() else toString()
}
