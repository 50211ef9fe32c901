/*
 * Adapts a UI state's cartItemCount into an Int-to-Int function keyed by product id.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.viewmodel.ProductListUiState

// ProductListUiState::cartItemCount
private class CartItemCountRef(private val receiver: ProductListUiState) : (Int) -> Int {
    override fun invoke(productId: Int): Int = receiver.cartItemCount(productId)
}
