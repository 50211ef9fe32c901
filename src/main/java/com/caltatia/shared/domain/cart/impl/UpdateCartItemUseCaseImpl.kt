/*
 * Groups three edits to cart entries, each forwarded to the repository: quantity steps that take
 * product and variation ids, and removal that takes the whole item.
 */
package com.caltatia.shared.domain.cart.impl

import com.caltatia.shared.data.cart.CartRepository
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.domain.cart.UpdateCartItemUseCase

class UpdateCartItemUseCaseImpl(
    private val cartRepository: CartRepository,
) : UpdateCartItemUseCase {
    /**
     * Quantity changes name the entry by its two ids, so callers need no CartItem. Any bounds on
     * quantity are left to the repository.
     */
    override suspend fun increaseCartItemQuantity(productId: Int, variationId: Int) {
        cartRepository.increaseCartItemQuantity(productId, variationId)
    }

    override suspend fun decreaseCartItemQuantity(productId: Int, variationId: Int) {
        cartRepository.decreaseCartItemQuantity(productId, variationId)
    }

    override suspend fun removeCartItem(cartItem: CartItem) {
        cartRepository.removeCartItem(cartItem)
    }
}
