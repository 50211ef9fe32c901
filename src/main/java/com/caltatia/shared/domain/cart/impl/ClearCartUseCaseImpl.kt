/*
 * Empties the cart by calling the repository's clearCart with no arguments and suspending until it
 * returns.
 */
package com.caltatia.shared.domain.cart.impl

import com.caltatia.shared.data.cart.CartRepository
import com.caltatia.shared.domain.cart.ClearCartUseCase

class ClearCartUseCaseImpl(
    private val cartRepository: CartRepository,
) : ClearCartUseCase {
    override suspend fun invoke() {
        cartRepository.clearCart()
    }
}
