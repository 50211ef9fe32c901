/*
 * Wraps the view model's increaseQuantity call as a no-argument function value for UI callbacks.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.viewmodel.ProductDetailViewModel

internal class IncreaseQuantityAction(
    private val receiver: ProductDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.increaseQuantity()
    }
}
