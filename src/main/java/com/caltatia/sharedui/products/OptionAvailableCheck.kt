/*
 * Lets the UI ask the view model whether an option, given by index and option string, is
 * available.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.viewmodel.ProductDetailViewModel

internal class OptionAvailableCheck(
    private val receiver: ProductDetailViewModel,
) : (Int, String) -> Boolean {
    override fun invoke(index: Int, option: String): Boolean = receiver.isOptionAvailable(index, option)
}
