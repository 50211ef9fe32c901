package com.caltatia.shared.domain.cart

import com.caltatia.shared.data.model.CartItem

/**
 * Interface for updating cart items.
 */
interface UpdateCartItemUseCase {
    /**
     * Decreases the quantity of the specified cart item.
     */
    suspend fun decreaseCartItemQuantity(productId: Int, variationId: Int = 0)

    /**
     * Increases the quantity of the specified cart item.
     */
    suspend fun increaseCartItemQuantity(productId: Int, variationId: Int = 0)

    /**
     * Removes the specified cart item from the cart.
     */
    suspend fun removeCartItem(cartItem: CartItem)
}
