/*
 * Gives callers the repository's stream of cart items unchanged, so each emission is the list the
 * repository produces.
 */
package com.caltatia.shared.domain.cart.impl

import com.caltatia.shared.data.cart.CartRepository
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.domain.cart.ObserveCartUseCase
import kotlinx.coroutines.flow.Flow

class ObserveCartUseCaseImpl(
    private val cartRepository: CartRepository,
) : ObserveCartUseCase {
    /**
     * Unlike the mutating use cases this is not suspend, so getting the Flow needs no coroutine.
     * Collecting it still does.
     */
    override operator fun invoke(): Flow<List<CartItem>> {
        return cartRepository.getCartItems()
    }
}
