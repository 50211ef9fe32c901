/*
 * Kotlinx-serializable reply whose only content is a required boolean success flag.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class DigitsSimpleResponse(
    val success: Boolean
)
