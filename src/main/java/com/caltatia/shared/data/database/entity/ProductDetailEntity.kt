package com.caltatia.shared.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.caltatia.shared.data.model.ProductVarType

/**
 * A product's details cached in the product_detail table; [category] and [brand] are kept as
 * text, [variations] are the ids of its variations (null when it has none recorded).
 */
@Entity(tableName = "product_detail")
data class ProductDetailEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val price: Double,
    val salesPrice: Double?,
    val regularPrice: Double?,
    val onSale: Boolean,
    val priceHtml: String,
    val varType: ProductVarType,
    val type: String,
    val manageStock: Boolean,
    val stockStatus: String,
    val stock: Int,
    val imageUrls: List<String>,
    val rating: Double,
    val ratingCount: Int,
    val shortDescription: String,
    val description: String,
    val category: String,
    val brand: String?,
    val attributes: List<ProductAttributeSerializable>,
    val defaultAttributes: List<VariationAttributeSerializable>,
    val variations: List<Int>?,
)
