/*
 * Adapts a per-product content-type function into an index-based lookup by applying it to the
 * product at each list index.
 */
package com.caltatia.sharedui.category

import com.caltatia.shared.data.model.ProductThumbnail

class SearchPreviewContentTypeLookup(
    private val contentType: (ProductThumbnail) -> Any?,
    private val items: List<ProductThumbnail>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
