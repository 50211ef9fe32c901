/*
 * Sends an option selection, given by index and option string, to the view model's
 * onOptionSelected handler.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.viewmodel.ProductDetailViewModel

internal class OptionSelectAction(
    private val receiver: ProductDetailViewModel,
) : (Int, String) -> Unit {
    override fun invoke(index: Int, option: String) {
        receiver.onOptionSelected(index, option)
    }
}
