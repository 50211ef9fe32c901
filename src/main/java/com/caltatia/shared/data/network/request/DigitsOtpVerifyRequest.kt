package com.caltatia.shared.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Digits one-click sign-in: the phone the OTP went to and the OTP; signs the phone's user in or
 * registers one.
 */
@Serializable
data class DigitsOtpVerifyRequest(
    val mobileNo: String,
    @SerialName("countrycode") val countryCode: String = "+98",
    val otp: String,
)
