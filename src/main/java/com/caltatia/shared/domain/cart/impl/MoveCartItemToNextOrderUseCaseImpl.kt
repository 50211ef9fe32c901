/*
 * Moves one cart item to the next-order list by handing it to the repository, which carries out
 * the move.
 */
package com.caltatia.shared.domain.cart.impl

import com.caltatia.shared.data.cart.CartRepository
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.domain.cart.MoveCartItemToNextOrderUseCase

class MoveCartItemToNextOrderUseCaseImpl(
    private val cartRepository: CartRepository,
) : MoveCartItemToNextOrderUseCase {
    override suspend fun invoke(cartItem: CartItem) {
        cartRepository.moveCartItemToNextOrder(cartItem)
    }
}
