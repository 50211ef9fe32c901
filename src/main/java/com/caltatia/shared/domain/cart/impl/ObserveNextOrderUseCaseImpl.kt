/*
 * Gives callers the repository's stream of next-order items unchanged, so each emission is the
 * list the repository produces.
 */
package com.caltatia.shared.domain.cart.impl

import com.caltatia.shared.data.cart.CartRepository
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.domain.cart.ObserveNextOrderUseCase
import kotlinx.coroutines.flow.Flow

class ObserveNextOrderUseCaseImpl(
    private val cartRepository: CartRepository,
) : ObserveNextOrderUseCase {
    /**
     * This is not suspend, so getting the Flow needs no coroutine. Collecting it still does.
     */
    override operator fun invoke(): Flow<List<CartItem>> {
        return cartRepository.getNextOrderItems()
    }
}
