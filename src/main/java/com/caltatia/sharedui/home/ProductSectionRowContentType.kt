/*
 * Turns a per-product content-type function into one looked up by position in items.
 */
package com.caltatia.sharedui.home

import com.caltatia.shared.data.model.ProductThumbnail

internal class ProductSectionRowContentType(
    private val contentType: (ProductThumbnail) -> Any?,
    private val items: List<ProductThumbnail>
) : (Int) -> Any? {
    /**
     * An out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])

}
