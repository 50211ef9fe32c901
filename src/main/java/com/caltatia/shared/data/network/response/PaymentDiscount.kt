/*
 * Decodes a discount tied to a payment method; absent keys leave fields null.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentDiscount(
    @SerialName("method_id")
    val methodID: String? = null,
    val amount: Double? = null
)
