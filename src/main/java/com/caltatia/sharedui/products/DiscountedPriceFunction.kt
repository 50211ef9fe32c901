/*
 * Exposes the detail state's discountedPrice as a nullable price function the UI can call for each
 * price.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.viewmodel.ProductDetailState

internal class DiscountedPriceFunction(
    private val receiver: ProductDetailState,
) : (Double?) -> Double? {
    override fun invoke(price: Double?): Double? = receiver.discountedPrice(price)
}
