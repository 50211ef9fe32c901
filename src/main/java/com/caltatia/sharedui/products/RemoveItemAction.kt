/*
 * Exposes the view model's removeItem call as a no-argument callback for the UI.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.viewmodel.ProductDetailViewModel

internal class RemoveItemAction(
    private val receiver: ProductDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.removeItem()
    }
}
