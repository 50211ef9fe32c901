/*
 * Suspending contract that moves one next-order CartItem back into the cart.
 */
package com.caltatia.shared.domain.cart

import com.caltatia.shared.data.model.CartItem

interface MoveNextOrderItemToCartUseCase {
    suspend operator fun invoke(cartItem: CartItem)
}
