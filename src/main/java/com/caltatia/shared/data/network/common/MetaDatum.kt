/*
 * Serializable id/key/value record whose fields default to null, so any may be missing.
 */
package com.caltatia.shared.data.network.common

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class MetaDatum(
    val id: Int? = null,
    val key: String? = null,
    val value: JsonElement? = null
)
