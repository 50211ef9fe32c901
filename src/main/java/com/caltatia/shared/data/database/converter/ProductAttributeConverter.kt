/*
 * Room converters between JSON text and lists of the two attribute types. They serve
 * product_detail's attributes and defaultAttributes columns and cart_item's variationAttributes
 * column.
 */
package com.caltatia.shared.data.database.converter

import androidx.room.TypeConverter
import com.caltatia.shared.data.database.entity.ProductAttributeSerializable
import com.caltatia.shared.data.database.entity.VariationAttributeSerializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Product attributes and variation attributes stored as JSON text; NULL stays null both ways.
 */
class ProductAttributeConverter {
    /**
     * ignoreUnknownKeys makes decoding skip JSON keys that the classes do not declare, instead of
     * throwing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @TypeConverter
    fun fromList(list: List<ProductAttributeSerializable>?): String? =
        list?.let { json.encodeToString(it) }

    /**
     * Missing visible, variation or options keys decode to false, false and an empty list. A
     * missing id, name, slug or position makes decoding throw.
     */
    @TypeConverter
    fun fromString(value: String?): List<ProductAttributeSerializable>? =
        value?.let { json.decodeFromString<List<ProductAttributeSerializable>>(it) }

    @TypeConverter
    fun fromVarList(list: List<VariationAttributeSerializable>?): String? =
        list?.let { json.encodeToString(it) }

    @TypeConverter
    fun fromVarString(value: String?): List<VariationAttributeSerializable>? =
        value?.let { json.decodeFromString<List<VariationAttributeSerializable>>(it) }
}
