/*
 * Turns the view model's full-bottle selection handler into a no-argument callback for the UI.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.viewmodel.ProductDetailViewModel

internal class FullBottleSelectAction(
    private val receiver: ProductDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onFullBottleSelected()
    }
}
