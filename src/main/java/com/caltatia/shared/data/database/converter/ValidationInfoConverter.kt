/*
 * Room converter pair for a cart item's nullable ValidationInfo. The Json instance skips unknown
 * keys when decoding, so stored text with extra fields still reads back.
 */
package com.caltatia.shared.data.database.converter

import androidx.room.TypeConverter
import com.caltatia.shared.data.model.ValidationInfo
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A cart item's validation info stored as JSON text; no info is stored as NULL.
 */
class ValidationInfoConverter {
    private val json = Json { ignoreUnknownKeys = true }

    @TypeConverter
    fun fromValidationInfo(info: ValidationInfo?): String? = info?.let { json.encodeToString(it) }

    @TypeConverter
    fun fromString(value: String?): ValidationInfo? =
        value?.let { json.decodeFromString<ValidationInfo>(it) }
}
