/*
 * Holds a product as lists show it and derives the card's stock, sale, discount and selling-point
 * states from those fields.
 */
package com.caltatia.shared.data.model

/**
 * A product as lists show it. [price] is what it sells for now (for a variable product its
 * cheapest variation), [regularPrice] the price before a sale (null when the site gives none).
 * [stock] is 0 when the shop keeps no count. [volume] is the full bottle's volume and [decants]
 * the smaller sizes sold as decants; [scentGroup], [sizingRange] and [availableColorsHex] are null
 * when the product has no such attribute. [tags] are the product's tag slugs.
 */
data class ProductThumbnail(
    val id: Int,
    val name: String,
    val slug: String = "",
    val price: Double,
    val regularPrice: Double? = null,
    val onSale: Boolean = false,
    val varType: ProductVarType = ProductVarType.SIMPLE,
    val type: ProductCatType = ProductCatType.OTHER,
    val manageStock: Boolean = false,
    val stock: Int = 0,
    val stockStatus: String = "instock",
    val imageUrl: String = "",
    val categories: List<String> = emptyList(),
    val categoryIds: List<Int> = emptyList(),
    val brandIds: List<Int> = emptyList(),
    val scentGroup: List<String>? = null,
    val volume: String? = null,
    val decants: List<String>? = null,
    val sizingRange: String? = null,
    val availableColorsHex: List<String>? = null,
    val installmentPriceText: String? = null,
    val shippingClass: String = "",
    val appOffer: Double = 0.0,
    val tags: List<String> = emptyList(),
) {
    val img: String get() = imageUrl

    /**
     * Only the exact status "instock" counts; any other WooCommerce status makes this false, which
     * also turns off hasSimpleAddToCart.
     */
    val isInStock: Boolean get() = stockStatus == "instock"

    /** On sale with a regular price above the current one. */
    val isOnSale: Boolean get() = onSale && regularPrice != null && regularPrice > price

    /** A simple product in stock can go to the cart from its card; a variable one needs a choice. */
    val hasSimpleAddToCart: Boolean get() = varType == ProductVarType.SIMPLE && isInStock

    /** The sale discount in whole percent of the regular price: 100 → 80 gives 20; 0 when not on sale. */
    fun salesPercentage(): Int {
        // A missing regular price gives 0 before isOnSale is even checked.
        val regular = regularPrice ?: return 0
        // A zero or negative regular price returns 0, so the division below never divides by zero.
        if (!isOnSale || regular <= 0.0) return 0
        // kotlin.math.round rounds ties to even: regular 200 and price 175 give 12.5, which
        // returns 12; 150 → 100 gives 33.33, which returns 33.
        return kotlin.math.round((regular - price) / regular * 100).toInt()
    }

    /** The selling points its tags set. */
    fun features(): List<FeatureType> = FeatureType.entries.filter { it.tagSlug in tags }
}
