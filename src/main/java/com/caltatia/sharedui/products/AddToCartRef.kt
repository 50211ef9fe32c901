/*
 * Adapts a view model's addToCart into a function that takes a product thumbnail.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.viewmodel.ProductListViewModel

// ProductListViewModel::addToCart
private class AddToCartRef(private val receiver: ProductListViewModel) : (ProductThumbnail) -> Unit {
    /**
     * Delegates each call to the captured view model.
     */
    override fun invoke(product: ProductThumbnail) = receiver.addToCart(product)
}
