/*
 * Lists the kinds of coupon failure that a CouponError can carry in its errorType.
 */
package com.caltatia.shared.domain.checkout

enum class CouponErrorType {
    AlreadyApplied,
    NotExist,
    Expired,
    MinSpend,
    MaxSpend,
    IndividualUse,
    IndividualAlready,
    UsageLimit,
    Include,
    Exclude,
    OnSalesLimit,
}
