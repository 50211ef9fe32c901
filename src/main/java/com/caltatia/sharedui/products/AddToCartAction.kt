/*
 * Wraps the view model's add-to-cart handler as a no-argument function value for UI callbacks.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.viewmodel.ProductDetailViewModel

internal class AddToCartAction(
    private val receiver: ProductDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onAddToCartClick()
    }
}
