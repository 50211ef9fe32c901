/*
 * The destinations a Link can point to, with NONE for links that open nothing.
 */
package com.caltatia.shared.data.model

/**
 * What a [Link] opens: one product, a product list, an outside page, the category list, every
 * brand, or the terms of one attribute. NONE opens nothing.
 */
enum class LinkType {
    NONE,
    PRODUCT,
    PRODUCTS,
    EXTERNAL,
    CATEGORIES,
    ALL_BRANDS,
    ATTRIBUTES,
}
