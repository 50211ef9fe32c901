/*
 * Removes one item from the next-order list by passing it to the repository. No presence check is
 * done here.
 */
package com.caltatia.shared.domain.cart.impl

import com.caltatia.shared.data.cart.CartRepository
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.domain.cart.RemoveNextOrderItemUseCase

class RemoveNextOrderItemUseCaseImpl(
    private val cartRepository: CartRepository,
) : RemoveNextOrderItemUseCase {
    override suspend fun invoke(cartItem: CartItem) {
        cartRepository.removeNextOrderItem(cartItem)
    }
}
