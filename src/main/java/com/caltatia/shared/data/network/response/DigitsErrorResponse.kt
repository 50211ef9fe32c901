/*
 * Serializable outer body wrapping DigitsErrorData; any missing field, including the nested data
 * object, decodes to null.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class DigitsErrorResponse(
    val success: Boolean? = null,
    val code: String? = null,
    val message: String? = null,
    val data: DigitsErrorData? = null
)
