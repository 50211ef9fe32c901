package com.caltatia.shared.data.network.request

import kotlinx.serialization.Serializable

/** A new password, with the e-mail and the reset OTP verified for it. */
@Serializable
data class ResetPasswordRequest(
    val email: String,
    val otp: String,
    val password: String,
)
