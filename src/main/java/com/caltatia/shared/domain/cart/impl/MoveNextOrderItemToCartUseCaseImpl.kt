/*
 * Moves a next-order item back into the cart by handing it to the repository, which carries out
 * the move.
 */
package com.caltatia.shared.domain.cart.impl

import com.caltatia.shared.data.cart.CartRepository
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.domain.cart.MoveNextOrderItemToCartUseCase

class MoveNextOrderItemToCartUseCaseImpl(
    private val cartRepository: CartRepository,
) : MoveNextOrderItemToCartUseCase {
    override suspend fun invoke(cartItem: CartItem) {
        cartRepository.moveNextOrderItemToCart(cartItem)
    }
}
