/*
 * Binds one product to an add-to-cart callback, exposed as an Int-taking function.
 */
package com.caltatia.sharedui.home

import com.caltatia.shared.data.model.ProductThumbnail

internal class AddToCartClickHandler(
    private val onAddToCartClick: (ProductThumbnail) -> Unit,
    private val item: ProductThumbnail
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // The Int argument is ignored.
        onAddToCartClick(item)
    }

}
