package com.caltatia.shared.domain.cart

import com.caltatia.shared.data.model.CartItem

import kotlinx.coroutines.flow.Flow

/**
 * Use case interface for retrieving a cart item by product ID and variation ID.
 */
interface GetCartItemByProductUseCase {
    /**
     * Returns a Flow of the CartItem for the given product ID and variation ID,
     * or null if not found in the cart.
     */
    suspend operator fun invoke(productId: Int, variationId: Int): Flow<CartItem?>
}
