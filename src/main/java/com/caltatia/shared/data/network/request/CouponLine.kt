/*
 * Wraps one coupon code string so kotlinx.serialization can encode it under the field name code.
 */
package com.caltatia.shared.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class CouponLine(
    val code: String
)
