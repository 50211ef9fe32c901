package com.caltatia.shared.data.network.request

import kotlinx.serialization.Serializable

/** Deletes the signed-in account, confirmed by its password or by the OTP sent for it. */
@Serializable
data class DeleteAccountRequest(
    val password: String? = null,
    val otp: String? = null,
)
