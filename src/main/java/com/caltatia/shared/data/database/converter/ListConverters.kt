/*
 * Room converters for List<Int> and List<String> columns, each a JSON array round trip through the
 * default Json instance. Stored text that is not a valid array of the expected element type makes
 * decoding throw.
 */
package com.caltatia.shared.data.database.converter

import androidx.room.TypeConverter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Lists of ids and of strings stored as one JSON text column: [1,2] and ["a","b"].
 */
class ListConverters {
    @TypeConverter
    fun intListToString(list: List<Int>): String = Json.encodeToString(list)

    @TypeConverter
    fun stringToIntList(value: String): List<Int> = Json.decodeFromString(value)

    @TypeConverter
    fun listToString(list: List<String>): String = Json.encodeToString(list)

    @TypeConverter
    fun stringToList(value: String): List<String> = Json.decodeFromString(value)
}
