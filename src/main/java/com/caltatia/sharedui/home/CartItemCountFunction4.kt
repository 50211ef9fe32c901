package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.viewmodel.HomeUiState

/**
 * Same lambda until uiState changes; counts come from that captured state.
 */
@Composable
private fun CartItemCountFunction(uiState: HomeUiState): (Int) -> Int = remember(uiState) {
    { productId -> uiState.cartItemCount(productId) }
}
