/*
 * Finds the cart entry for a product and variation pair by asking the repository and returning its
 * Flow unchanged.
 */
package com.caltatia.shared.domain.cart.impl

import com.caltatia.shared.data.cart.CartRepository
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.domain.cart.GetCartItemByProductUseCase
import kotlinx.coroutines.flow.Flow

class GetCartItemByProductUseCaseImpl(
    private val cartRepository: CartRepository,
) : GetCartItemByProductUseCase {
    /**
     * The element type is nullable, so the Flow may emit null. Collecting the Flow is left to the
     * caller.
     */
    override suspend fun invoke(productId: Int, variationId: Int): Flow<CartItem?> {
        return cartRepository.getCartItemByProduct(productId, variationId)
    }

}
