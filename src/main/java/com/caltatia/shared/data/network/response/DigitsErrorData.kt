/*
 * Serializable holder for code, msg and status; any field missing from the input decodes to null.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class DigitsErrorData(
    val code: String? = null,
    val msg: String? = null,
    val status: Int? = null
)
