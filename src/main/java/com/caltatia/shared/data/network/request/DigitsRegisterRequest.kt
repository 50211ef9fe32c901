package com.caltatia.shared.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Digits password signup; requireEmailOtp asks the site to accept the e-mail only once it was
 * verified by an e-mail OTP of mode "signup".
 */
@Serializable
data class DigitsRegisterRequest(
    val name: String,
    val email: String,
    val mobileNo: String,
    @SerialName("countrycode") val countryCode: String = "+98",
    val password: String,
    @SerialName("require_email_otp") val requireEmailOtp: Boolean,
)
