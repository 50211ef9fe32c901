/*
 * Models a serializable payload holding a single nullable error string.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class CartCheckError(
    val error: String?
)
