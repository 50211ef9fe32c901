/*
 * Holds optional length, width and height as strings, each null when absent from serialized input.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class Dimensions(
    val length: String? = null,
    val width: String? = null,
    val height: String? = null,
)
