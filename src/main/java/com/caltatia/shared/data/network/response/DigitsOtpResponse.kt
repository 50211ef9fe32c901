/*
 * Kotlinx-serializable OTP reply with three required integer fields; the JSON key "accountkit" is
 * read into accountKit.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DigitsOtpResponse(
    @SerialName("accountkit")
    val accountKit: Int,
    val firebase: Int,
    val code: Int,
)
