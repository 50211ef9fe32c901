/*
 * Forwards a decant picked in the UI to the view model's onDecantSelected, as a one-argument
 * function value.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.data.model.Decant
import com.caltatia.shared.viewmodel.ProductDetailViewModel

internal class DecantSelectAction(
    private val receiver: ProductDetailViewModel,
) : (Decant) -> Unit {
    override fun invoke(decant: Decant) {
        receiver.onDecantSelected(decant)
    }
}
