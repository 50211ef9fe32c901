package com.caltatia.shared.domain.cart

import com.caltatia.shared.data.model.CartItem

import kotlinx.coroutines.flow.Flow

/**
 * Use case interface for observing the shopping cart state.
 */
interface ObserveCartUseCase {
    /**
     * Returns a Flow emitting the current list of cart items.
     */
    operator fun invoke(): Flow<List<CartItem>>
}
