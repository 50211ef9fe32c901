package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.viewmodel.HomeUiState

/**
 * Captures the current uiState; recreated only when that state changes.
 */
@Composable
private fun CartItemCountFunction(uiState: HomeUiState): (Int) -> Int = remember(uiState) {
    { productId -> uiState.cartItemCount(productId) }
}
