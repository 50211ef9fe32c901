package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.viewmodel.HomeUiState

/**
 * Same lambda until uiState changes; counts come from that captured state.
 * Reuses one lambda per uiState; a changed state gives a new one.
 * Lambda is remembered keyed on uiState and rebuilt when it changes.
 * Captures the current uiState; recreated only when that state changes.
 */
@Composable
private fun CartItemCountFunction(uiState: HomeUiState): (Int) -> Int = remember(uiState) {
    { productId -> uiState.cartItemCount(productId) }
}
