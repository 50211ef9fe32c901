/*
 * Serializable pair of a string key and value, both required when decoded.
 */
package com.caltatia.shared.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class OrderMetadata(
    val key: String,
    val value: String
)
