/*
 * Contract for removing a coupon by code, which returns Unit and so gives back no Result.
 */
package com.caltatia.shared.domain.checkout

interface RemoveCouponUseCase {
    suspend operator fun invoke(couponCode: String)
}
