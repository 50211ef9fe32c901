package com.caltatia.shared.data.network.request

import kotlinx.serialization.Serializable

/** An e-mail OTP to send (otp null) or to verify, for a mode such as "reset". */
@Serializable
data class EmailOtpRequest(
    val email: String,
    val mode: String,
    val otp: String? = null,
)
