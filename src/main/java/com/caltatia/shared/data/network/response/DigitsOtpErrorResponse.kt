/*
 * Kotlinx-serializable error body pairing an integer code with a message string; both fields are
 * required when decoding.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class DigitsOtpErrorResponse(
    val code: Int,
    val message: String
)
