/*
 * Serializable OTP request body keyed by mobile number; countryCode defaults to "+98" and is
 * written under the key "countrycode", while the other fields default to null.
 */
package com.caltatia.shared.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DigitsOtpRequest(
    val mobileNo: String,
    @SerialName("countrycode") val countryCode: String = "+98",
    val type: String? = null,
    val whatsapp: Int? = null,
    val username: String? = null,
    val email: String? = null,
)
