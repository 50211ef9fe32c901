/*
 * Non-suspending; returns a Flow of next-order CartItem lists to collect.
 */
package com.caltatia.shared.domain.cart

import com.caltatia.shared.data.model.CartItem

import kotlinx.coroutines.flow.Flow

interface ObserveNextOrderUseCase {
    operator fun invoke(): Flow<List<CartItem>>
}
