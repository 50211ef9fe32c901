/*
 * Maps WooCommerce product, variation, brand and attribute-term responses to the app's models.
 * Private helpers read attributes by slug and meta by key. The thumbnail mapper derives the
 * category type, the bottle and decant volumes and a size range from them. Price strings that
 * don't parse become null, or 0.0 where a price is required.
 */
package com.caltatia.shared.data.products

import com.caltatia.shared.data.model.AttributeTerm
import com.caltatia.shared.data.model.Brand
import com.caltatia.shared.data.model.Category
import com.caltatia.shared.data.model.ProductAttribute
import com.caltatia.shared.data.model.ProductCatType
import com.caltatia.shared.data.model.ProductDetail
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.ProductVarType
import com.caltatia.shared.data.model.ProductVariation
import com.caltatia.shared.data.model.VOLUME_ATTRIBUTE_SLUG
import com.caltatia.shared.data.model.VariationAttribute
import com.caltatia.shared.data.model.volumeInMl
import com.caltatia.shared.data.network.common.valueString
import com.caltatia.shared.data.network.response.WooAttributeTermResponse
import com.caltatia.shared.data.network.response.WooBrandResponse
import com.caltatia.shared.data.network.response.WooProductResponse
import com.caltatia.shared.data.network.response.WooProductVariationResponse
import com.caltatia.shared.data.network.response.WooVariationAttributeResponse

/**
 * Attribute slugs read by toProductThumbnail; a product lacking one gets null for that field.
 */
private const val SCENT_GROUP_SLUG = "pa_scent-group"
private const val SIZE_SLUG = "pa_size"
private const val COLOR_SLUG = "pa_color"

/**
 * Blank or unreadable price text gives null, so an unset sale or regular price stays null rather
 * than 0.
 */
private fun String.toPrice(): Double? = trim().toDoubleOrNull()

/**
 * Returns the options of the first attribute with that slug, or null when the product has no such
 * attribute; an empty options list stays empty.
 */
private fun WooProductResponse.options(slug: String): List<String>? =
    attributes.firstOrNull { it.slug == slug }?.options

/**
 * Reads the first meta entry with the key through valueString; later entries with the same key are
 * ignored.
 */
private fun WooProductResponse.meta(key: String): String? =
    metaData.firstOrNull { it.key == key }?.valueString()

/** PERFUME or SHOES when a category's slug names it ("mens-perfume"), else OTHER. */
private fun WooProductResponse.catType(): ProductCatType =
    categories.firstNotNullOfOrNull { category ->
        ProductCatType.entries.firstOrNull { it != ProductCatType.OTHER && category.slug.contains(it.value) }
    } ?: ProductCatType.OTHER

/**
 * Any type other than "variable" maps to SIMPLE.
 */
private fun WooProductResponse.varType(): ProductVarType =
    if (type == "variable") ProductVarType.VARIABLE else ProductVarType.SIMPLE

/** The volume options by size: the largest is the bottle, the others the decants, smallest first. */
private fun WooProductResponse.volumes(): Pair<String?, List<String>>? {
    // Options that volumeInMl can't read are dropped, and the rest are sorted by millilitres. For
    // example, options worth 100, 5 and 10 ml give the 100 ml bottle and decants 5 ml then 10 ml.
    val sized = options(VOLUME_ATTRIBUTE_SLUG)
        ?.mapNotNull { option -> volumeInMl(option)?.let { option to it } }
        ?.sortedBy { it.second }
        ?: return null
    // An attribute whose options all fail to read counts as having no volume.
    if (sized.isEmpty()) return null
    // A single readable option becomes the bottle, with an empty decant list.
    return sized.last().first to sized.dropLast(1).map { it.first }
}

/** "38-44" for sizes 38 to 44; the options joined when they are not numbers. */
private fun WooProductResponse.sizingRange(): String? {
    val sizes = options(SIZE_SLUG)?.takeIf { it.isNotEmpty() } ?: return null
    val numbers = sizes.mapNotNull { it.trim().toDoubleOrNull() }
    // One non-number, such as "S", makes the whole list be joined as given: "S, M, L".
    if (numbers.size != sizes.size) return sizes.joinToString(", ")
    // Whole numbers print without ".0": 38.0 prints as "38" and 38.5 as "38.5".
    fun Double.text() = if (this % 1.0 == 0.0) toInt().toString() else toString()
    val min = numbers.min()
    val max = numbers.max()
    // Sizes that are all equal, such as 42 and 42, give the single value "42".
    return if (min == max) min.text() else "${min.text()}-${max.text()}"
}

/**
 * Builds the list-card view. It takes the first image only, reads a missing stock quantity as 0,
 * computes volumes once and splits them into bottle and decants, keeps only colour options
 * starting with "#", and reads the app_offer meta as a number or 0.0.
 */
fun WooProductResponse.toProductThumbnail(): ProductThumbnail {
    val volumes = volumes()
    return ProductThumbnail(
        id = id,
        name = name,
        slug = slug,
        price = price.toPrice() ?: 0.0,
        regularPrice = regularPrice.toPrice(),
        onSale = onSale,
        varType = varType(),
        type = catType(),
        manageStock = manageStock,
        stock = stockQuantity ?: 0,
        stockStatus = stockStatus,
        imageUrl = images.firstOrNull()?.src.orEmpty(),
        categories = categories.map { it.name },
        categoryIds = categories.map { it.id },
        brandIds = brands.map { it.id },
        scentGroup = options(SCENT_GROUP_SLUG),
        volume = volumes?.first,
        decants = volumes?.second,
        sizingRange = sizingRange(),
        availableColorsHex = options(COLOR_SLUG)?.filter { it.startsWith("#") },
        installmentPriceText = meta("installment_price_text"),
        shippingClass = shippingClass,
        appOffer = meta("app_offer")?.toDoubleOrNull() ?: 0.0,
        tags = tags.map { it.slug },
    )
}

/**
 * Builds the full product. Unlike the thumbnail it keeps the sale price, every image URL, the
 * attributes and defaults, and the variation and related ids, and it reads average_rating as a
 * number or 0.0.
 */
fun WooProductResponse.toProductDetail(): ProductDetail = ProductDetail(
    id = id,
    name = name,
    slug = slug,
    permalink = permalink,
    price = price.toPrice() ?: 0.0,
    salesPrice = salePrice.toPrice(),
    regularPrice = regularPrice.toPrice(),
    onSale = onSale,
    priceHtml = priceHtml,
    varType = varType(),
    type = catType(),
    manageStock = manageStock,
    stockStatus = stockStatus,
    stock = stockQuantity ?: 0,
    imageUrls = images.mapNotNull { it.src },
    rating = averageRating.toDoubleOrNull() ?: 0.0,
    ratingCount = ratingCount,
    shortDescription = shortDescription,
    description = description,
    categories = categories.map { Category(id = it.id, name = it.name, slug = it.slug) },
    brands = brands.map { Brand(id = it.id.toString(), name = it.name, slug = it.slug) },
    attributes = attributes.map {
        ProductAttribute(
            id = it.id,
            name = it.name,
            slug = it.slug,
            position = it.position,
            visible = it.visible,
            variation = it.variation,
            options = it.options,
        )
    },
    defaultAttributes = defaultAttributes.map { it.toVariationAttribute() },
    variations = variations,
    relatedIds = relatedIds,
    shippingClass = shippingClass,
    appOffer = meta("app_offer")?.toDoubleOrNull() ?: 0.0,
    tags = tags.map { it.slug },
)

private fun WooVariationAttributeResponse.toVariationAttribute() =
    VariationAttribute(id = id, name = name, slug = slug, option = option)

/**
 * A variation keeps a missing stock quantity as null, where thumbnails and details turn it into 0.
 */
fun WooProductVariationResponse.toProductVariation(): ProductVariation = ProductVariation(
    id = id,
    price = price.toPrice() ?: 0.0,
    regularPrice = regularPrice.toPrice(),
    salePrice = salePrice.toPrice(),
    onSale = onSale,
    manageStock = manageStock,
    stock = stockQuantity,
    stockStatus = stockStatus,
    imageUrl = image?.src.orEmpty(),
    shippingClass = shippingClass,
    attributes = attributes.map { it.toVariationAttribute() },
)

/**
 * Brand ids become strings, and a missing menu_order stays null.
 */
fun WooBrandResponse.toBrand(): Brand = Brand(
    id = id.toString(),
    name = name,
    slug = slug,
    description = description,
    imageUrl = image?.src.orEmpty(),
    menuOrder = menuOrder,
    count = count,
)

fun WooAttributeTermResponse.toAttributeTerm(): AttributeTerm = AttributeTerm(
    id = id,
    name = name,
    slug = slug,
    description = description,
    menuOrder = menuOrder,
    count = count,
)
