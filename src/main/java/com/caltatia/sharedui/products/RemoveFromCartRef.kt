/*
 * Adapts a view model's removeFromCart into a function that takes a product id.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.viewmodel.ProductListViewModel

private class RemoveFromCartRef(private val receiver: ProductListViewModel) : (Int) -> Unit {
    override fun invoke(id: Int) = receiver.removeFromCart(id)
}
