/*
 * Mirrors each cart list the observed flow emits into the home state's cartItems, replacing the
 * previous list whole.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.CartItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CartStateCollector(private val viewModel: HomeViewModel) : FlowCollector<List<CartItem>> {
    override suspend fun emit(value: List<CartItem>) {
        viewModel._state.update { it.copy(cartItems = value) }
    }
}
