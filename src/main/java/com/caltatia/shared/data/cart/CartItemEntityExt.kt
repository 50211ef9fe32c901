/*
 * Converts cart lines between the database row and the domain model field by field, in both
 * directions. The row records which list it belongs to and the model does not, so toEntity takes
 * the list from the caller. Variation attributes are copied into each side's own type.
 */
package com.caltatia.shared.data.cart

import com.caltatia.shared.data.database.entity.CartItemEntity
import com.caltatia.shared.data.database.entity.VariationAttributeSerializable
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.ChangeType
import com.caltatia.shared.data.model.ValidationInfo
import com.caltatia.shared.data.model.VariationAttribute

/**
 * A row without validation info reads as type NONE; NONE is stored as NULL.
 */
fun CartItemEntity.toModel(): CartItem = CartItem(
    productId = productId,
    variationId = variationId,
    isDecant = isDecant,
    decVol = decVol,
    categoryIDs = categoryIDs,
    brandIDs = brandIDs,
    variationAttributes = variationAttributes.map { VariationAttribute(it.id, it.name, it.slug, it.option) },
    quantity = quantity,
    name = name,
    currentPrice = currentPrice,
    currentStock = currentStock,
    regularPrice = regularPrice,
    manageStock = manageStock,
    stockStatus = stockStatus,
    addedAt = addedAt,
    imageUrl = imageUrl,
    requiresAttention = requiresAttention,
    validationInfo = validationInfo ?: ValidationInfo(ChangeType.NONE),
    shippingClass = shippingClass,
    appOffer = appOffer,
)

/**
 * The listType is the caller's choice; CartRepository passes its CART or NEXT_ORDER. A round trip
 * keeps every field except a validation of type NONE, which is stored as NULL and comes back as a
 * fresh ValidationInfo(NONE), so any other values it held return to the constructor's defaults.
 */
fun CartItem.toEntity(listType: String): CartItemEntity = CartItemEntity(
    productId = productId,
    variationId = variationId,
    listType = listType,
    isDecant = isDecant,
    decVol = decVol,
    categoryIDs = categoryIDs,
    brandIDs = brandIDs,
    variationAttributes = variationAttributes.map { VariationAttributeSerializable(it.id, it.name, it.slug, it.option) },
    quantity = quantity,
    name = name,
    currentPrice = currentPrice,
    currentStock = currentStock,
    regularPrice = regularPrice,
    manageStock = manageStock,
    stockStatus = stockStatus,
    addedAt = addedAt,
    imageUrl = imageUrl,
    requiresAttention = requiresAttention,
    validationInfo = validationInfo.takeIf { it.type != ChangeType.NONE },
    shippingClass = shippingClass,
    appOffer = appOffer,
)
