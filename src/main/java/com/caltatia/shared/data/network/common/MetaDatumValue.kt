/*
 * Turns a metadata value into text, or null when no value is set.
 */
@file:JvmName("MetaDatumKt")

package com.caltatia.shared.data.network.common

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

fun MetaDatum.valueString(): String? {
    val element = value ?: return null
    // A JSON string yields its unquoted text, while arrays and objects yield their JSON text.
    return (element as? JsonPrimitive)?.content ?: element.toString()
}
