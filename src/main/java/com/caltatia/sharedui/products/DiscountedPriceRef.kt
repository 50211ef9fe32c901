/*
 * Adapts a UI state's discountedPrice into a function over nullable prices.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.viewmodel.ProductListUiState

// ProductListUiState::discountedPrice
private class DiscountedPriceRef(private val receiver: ProductListUiState) : (Double?) -> Double? {
    /**
     * A null price is passed on to the state unchanged.
     */
    override fun invoke(price: Double?): Double? = receiver.discountedPrice(price)
}
