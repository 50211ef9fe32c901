/*
 * Binds a click callback to one related product, so invoking it passes that product's id.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.data.model.ProductThumbnail

private class RelatedProductClick(
    private val onProductClick: (Int) -> Unit,
    private val relatedProduct: ProductThumbnail
) : () -> Unit {
    override fun invoke() {
        onProductClick(relatedProduct.id)
    }
}
