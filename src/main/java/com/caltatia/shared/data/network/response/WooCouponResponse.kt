package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A WooCommerce coupon (wp-json/wc/v3/coupons). Amounts come as strings; date_expires is null when
 * the coupon never expires.
 */
@Serializable
data class WooCouponResponse(
    val id: Int,
    val code: String,
    val amount: String = "0",
    @SerialName("discount_type") val discountType: String = "fixed_cart",
    @SerialName("date_expires") val dateExpires: String? = null,
    @SerialName("usage_count") val usageCount: Int = 0,
    @SerialName("individual_use") val individualUse: Boolean = false,
    @SerialName("product_ids") val productIds: List<Int> = emptyList(),
    @SerialName("excluded_product_ids") val excludedProductIds: List<Int> = emptyList(),
    @SerialName("usage_limit") val usageLimit: Int? = null,
    @SerialName("free_shipping") val freeShipping: Boolean = false,
    @SerialName("product_categories") val productCategories: List<Int> = emptyList(),
    @SerialName("excluded_product_categories") val excludedProductCategories: List<Int> = emptyList(),
    @SerialName("exclude_sale_items") val excludeSaleItems: Boolean = false,
    @SerialName("minimum_amount") val minimumAmount: String = "0",
    @SerialName("maximum_amount") val maximumAmount: String = "0",
)
