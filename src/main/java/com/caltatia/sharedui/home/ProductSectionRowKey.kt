/*
 * Turns a per-product key function into one looked up by position in items.
 */
package com.caltatia.sharedui.home

import com.caltatia.shared.data.model.ProductThumbnail

internal class ProductSectionRowKey(
    private val key: (ProductThumbnail) -> Any,
    private val items: List<ProductThumbnail>
) : (Int) -> Any {
    /**
     * The key must be non-null.
     */
    override fun invoke(index: Int): Any = key(items[index])

}
