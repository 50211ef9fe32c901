/*
 * Suspending contract that removes one CartItem from the next order.
 */
package com.caltatia.shared.domain.cart

import com.caltatia.shared.data.model.CartItem

interface RemoveNextOrderItemUseCase {
    suspend operator fun invoke(cartItem: CartItem)
}
