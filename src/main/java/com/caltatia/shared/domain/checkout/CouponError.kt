/*
 * Pairs a kind of coupon failure with an optional argument that defaults to null.
 */
package com.caltatia.shared.domain.checkout

data class CouponError(
    val errorType: CouponErrorType,
    val arg: String? = null
)
