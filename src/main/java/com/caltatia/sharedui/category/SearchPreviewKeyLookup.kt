/*
 * Turns a per-product key function into an index-based key lookup over the given product list.
 */
package com.caltatia.sharedui.category

import com.caltatia.shared.data.model.ProductThumbnail

class SearchPreviewKeyLookup(
    private val key: (ProductThumbnail) -> Any,
    private val items: List<ProductThumbnail>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
