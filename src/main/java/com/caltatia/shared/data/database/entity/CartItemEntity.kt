package com.caltatia.shared.data.database.entity

import androidx.room.Entity
import com.caltatia.shared.data.model.ValidationInfo

/**
 * One row of cart_item: a product (and variation, 0 for none) in the list named by [listType].
 */
@Entity(tableName = "cart_item", primaryKeys = ["productId", "variationId", "listType"])
data class CartItemEntity(
    val productId: Int,
    val variationId: Int,
    val listType: String,
    val isDecant: Boolean,
    val decVol: String?,
    val categoryIDs: List<Int>,
    val brandIDs: List<Int>,
    val variationAttributes: List<VariationAttributeSerializable>,
    val quantity: Int,
    val name: String,
    val currentPrice: Double,
    val currentStock: Int?,
    val regularPrice: Double?,
    val manageStock: Boolean,
    val stockStatus: String,
    val addedAt: Long,
    val imageUrl: String,
    val requiresAttention: Boolean,
    val validationInfo: ValidationInfo?,
    val shippingClass: String,
    val appOffer: Double,
)
