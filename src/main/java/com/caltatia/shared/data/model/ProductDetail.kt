package com.caltatia.shared.data.model

import kotlin.math.round

/** The attribute slug of bottle and decant volumes. */
const val VOLUME_ATTRIBUTE_SLUG = "pa_volume"

/**
 * One product with everything its page shows. [price] is what it sells for now (for a variable
 * product its cheapest variation), [salesPrice] the sale price when it has one, [regularPrice] the
 * price before a sale. [stock] is 0 when the shop keeps no count. [variations] are the ids of its
 * variations, fetched on their own; [relatedIds] the products the site relates to it.
 */
data class ProductDetail(
    val id: Int,
    val name: String,
    val slug: String = "",
    val permalink: String = "",
    val price: Double,
    val salesPrice: Double? = null,
    val regularPrice: Double? = null,
    val onSale: Boolean = false,
    val priceHtml: String = "",
    val varType: ProductVarType = ProductVarType.SIMPLE,
    val type: ProductCatType = ProductCatType.OTHER,
    val manageStock: Boolean = false,
    val stockStatus: String = "instock",
    val stock: Int = 0,
    val imageUrls: List<String> = emptyList(),
    val rating: Double = 0.0,
    val ratingCount: Int = 0,
    val shortDescription: String = "",
    val description: String = "",
    val categories: List<Category> = emptyList(),
    val brands: List<Brand> = emptyList(),
    val attributes: List<ProductAttribute> = emptyList(),
    val defaultAttributes: List<VariationAttribute> = emptyList(),
    val variations: List<Int> = emptyList(),
    val relatedIds: List<Int> = emptyList(),
    val shippingClass: String = "",
    val appOffer: Double = 0.0,
    val tags: List<String> = emptyList(),
) {
    val isInStock: Boolean get() = stockStatus == "instock"
}

/** The variation's volume option ("10 ml"), or null when it has none. */
fun ProductVariation.volume(): String? =
    attributes.firstOrNull { it.slug == VOLUME_ATTRIBUTE_SLUG }?.option

/**
 * The full bottle among a perfume's [variations]: the one of the largest volume, or null when no
 * variation has a volume.
 */
fun fullBottle(variations: List<ProductVariation>): ProductVariation? =
    variations.filter { v -> v.volume()?.let { volumeInMl(it) } != null }
        .maxByOrNull { volumeInMl(it.volume()!!)!! }

/**
 * The decants among a perfume's [variations]: every variation with a volume smaller than the full
 * bottle's, smallest first.
 */
fun decants(variations: List<ProductVariation>): List<Decant> {
    val full = fullBottle(variations) ?: return emptyList()
    val fullSize = volumeInMl(full.volume()!!)!!
    return variations.mapNotNull { v ->
        val volume = v.volume() ?: return@mapNotNull null
        val size = volumeInMl(volume) ?: return@mapNotNull null
        if (size >= fullSize) return@mapNotNull null
        Decant(
            variationId = v.id,
            volume = volume,
            size = size,
            price = v.price,
            regularPrice = v.regularPrice,
            onSale = v.onSale,
            manageStock = v.manageStock,
            stock = v.stock,
            stockStatus = v.stockStatus,
        )
    }.sortedBy { it.size }
}

/**
 * Yields null when what remains isn't a number; "10 ml" gives 10.0.
 */
fun volumeInMl(size: String): Double? {
    // Strips the "ml" unit (Persian or Latin) and parses the remaining number
    return size.replace("\u0645\u06CC\u0644", "", ignoreCase = true)
        .replace("ml", "", ignoreCase = true)
        .normalizeLocalizedNumber()
        .toDoubleOrNull()
}

fun Double.roundToNearestTenThousand(): Double {
    if (this <= 0.0) return 0.0
    return round(this / 10_000.0) * 10_000.0
}

fun Double.roundToTwoDecimals(): Double {
    if (this <= 0.0) return 0.0
    return round(this * 100.0) / 100.0
}

fun Double.roundDecantPriceBySite(): Double {
    // Under 1,000 keeps two decimals; otherwise 1,234,567 rounds to 1,230,000.
    return if (this < 1_000.0) {
        roundToTwoDecimals()
    } else {
        roundToNearestTenThousand()
    }
}

// Maps Persian and Arabic-Indic digits and decimal separators to ASCII
private fun String.normalizeLocalizedNumber(): String {
    return buildString(length) {
        for (ch in this@normalizeLocalizedNumber.trim()) {
            // A comma becomes a decimal point, so "2,5" parses as 2.5.
            val mapped = when (ch) {
                in '\u06F0'..'\u06F9' -> '0' + (ch - '\u06F0')
                in '\u0660'..'\u0669' -> '0' + (ch - '\u0660')
                ',', '\u066C', '\u066B' -> '.'
                else -> ch
            }
            append(mapped)
        }
    }
}
