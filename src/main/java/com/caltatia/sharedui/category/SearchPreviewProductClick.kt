package com.caltatia.sharedui.category

import com.caltatia.shared.data.model.ProductThumbnail

/** Per-product click handler for the search preview results list. */
internal class SearchPreviewProductClick(
    private val onProductClick: (Int) -> Unit,
    private val product: ProductThumbnail
) : () -> Unit {
    /**
     * Reports only the id of the product captured at construction.
     */
    override fun invoke() = onProductClick(product.id)
}
