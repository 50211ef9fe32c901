/*
 * Declares the single suspend entry point for adding a cart item.
 */
package com.caltatia.shared.domain.cart

import com.caltatia.shared.data.model.CartItem

/**
 * Puts an item into the cart.
 */
interface AddToCartUseCase {
    suspend operator fun invoke(cartItem: CartItem)
}
