/*
 * Adds one cart item by handing it unchanged to the repository and suspending until that call
 * returns.
 */
package com.caltatia.shared.domain.cart.impl

import com.caltatia.shared.data.cart.CartRepository
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.domain.cart.AddToCartUseCase

class AddToCartUseCaseImpl(
    private val cartRepository: CartRepository,
) : AddToCartUseCase {
    override suspend fun invoke(cartItem: CartItem) {
        cartRepository.addCartItem(cartItem)
    }
}
