package com.caltatia.shared.data.model

/**
 * One line of the cart or of the next-order list. currentPrice is the price the shopper pays now,
 * regularPrice the price before any sale; currentStock is null when the shop keeps no count.
 * validationInfo tells what the last validation against the server changed (type NONE: nothing).
 */
data class CartItem(
    val productId: Int,
    val variationId: Int = 0,
    val isDecant: Boolean = false,
    val decVol: String? = null,
    val categoryIDs: List<Int> = emptyList(),
    val brandIDs: List<Int> = emptyList(),
    val variationAttributes: List<VariationAttribute> = emptyList(),
    val quantity: Int = 1,
    val name: String,
    val currentPrice: Double,
    val currentStock: Int? = null,
    val regularPrice: Double? = null,
    val manageStock: Boolean = false,
    val stockStatus: String = "instock",
    val addedAt: Long = 0L,
    val imageUrl: String = "",
    val requiresAttention: Boolean = false,
    val validationInfo: ValidationInfo = ValidationInfo(ChangeType.NONE),
    val shippingClass: String = "",
    val appOffer: Double = 0.0,
)

/** One of the product, as a cart line. */
fun ProductThumbnail.toCartItem(): CartItem = CartItem(
    productId = id,
    categoryIDs = categoryIds,
    brandIDs = brandIds,
    quantity = 1,
    name = name,
    currentPrice = price,
    currentStock = if (manageStock) stock else null,
    regularPrice = regularPrice,
    manageStock = manageStock,
    stockStatus = stockStatus,
    imageUrl = imageUrl,
    shippingClass = shippingClass,
    appOffer = appOffer,
)
