package com.caltatia.shared.data.model

/**
 * A shop coupon. discountType is "percent", "fixed_cart" or "fixed_product"; amount is the
 * percentage or the sum. dateExpires is an ISO date-time, null when it never expires; minimumAmount
 * and maximumAmount are 0 when unset; usageLimit is null when unlimited.
 */
data class Coupon(
    val id: Int,
    val code: String,
    val discountType: String,
    val amount: Double,
    val freeShipping: Boolean = false,
    val dateExpires: String? = null,
    val minimumAmount: Double = 0.0,
    val maximumAmount: Double = 0.0,
    val individualUse: Boolean = false,
    val usageLimit: Int? = null,
    val usageCount: Int = 0,
    val productIds: List<Int> = emptyList(),
    val excludedProductIds: List<Int> = emptyList(),
    val productCategories: List<Int> = emptyList(),
    val excludedProductCategories: List<Int> = emptyList(),
    val excludeSaleItems: Boolean = false,
)
