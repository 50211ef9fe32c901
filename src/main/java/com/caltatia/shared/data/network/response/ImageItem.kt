/*
 * Decodes one image entry; id stays raw JSON, so any JSON type parses.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ImageItem(
    val id: JsonElement? = null,
    val src: String?
)
