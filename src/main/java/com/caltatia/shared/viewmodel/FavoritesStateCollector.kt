/*
 * Copies each emitted list of favorite product ids into the home state, replacing the earlier list
 * outright.
 */
package com.caltatia.shared.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FavoritesStateCollector(private val viewModel: HomeViewModel) : FlowCollector<List<Int>> {
    override suspend fun emit(value: List<Int>) {
        viewModel._state.update { it.copy(favoriteProductIds = value) }
    }
}
