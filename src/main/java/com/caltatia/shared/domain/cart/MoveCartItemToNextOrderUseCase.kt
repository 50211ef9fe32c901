/*
 * Suspending contract that takes one CartItem to move into the next order.
 */
package com.caltatia.shared.domain.cart

import com.caltatia.shared.data.model.CartItem

interface MoveCartItemToNextOrderUseCase {
    suspend operator fun invoke(cartItem: CartItem)
}
