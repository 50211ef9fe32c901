/*
 * Holds a configured tap target and turns a product-list target's query string into route
 * arguments.
 */
package com.caltatia.shared.data.model

/**
 * A tappable target from the site's configuration. [target] is a product id for PRODUCT, a query
 * string such as "category=15&on_sale=true" for PRODUCTS, a URL for EXTERNAL, and an attribute or
 * parent category id for ATTRIBUTES and CATEGORIES.
 */
data class Link(
    val type: LinkType,
    val target: String = "",
    val title: String? = null,
) {
    val isProductLink: Boolean get() = type == LinkType.PRODUCT
    val isProductsLink: Boolean get() = type == LinkType.PRODUCTS
    val isExternalLink: Boolean get() = type == LinkType.EXTERNAL

    /**
     * The product list arguments of the target's query string, with the title under
     * [PRODUCT_ARG_TITLE] when there is one: "category=15&on_sale=true" with title "Sale" gives
     * {category=15, on_sale=true, product_list_title=Sale}.
     */
    val routeQuery: Map<String, String>
        get() = buildMap {
            // An empty target splits into one empty pair, which is skipped; a later duplicate key
            // overwrites an earlier one.
            target.split('&').forEach { pair ->
                val key = pair.substringBefore('=').trim()
                // Only the first '=' splits: "a=b=c" gives a→"b=c", and "on_sale" without '='
                // gives on_sale→"".
                if (key.isNotEmpty()) put(key, pair.substringAfter('=', "").trim())
            }
            // It is added last, so the title replaces a key of the same name taken from the
            // target.
            if (!title.isNullOrBlank()) put(PRODUCT_ARG_TITLE, title)
        }
}
