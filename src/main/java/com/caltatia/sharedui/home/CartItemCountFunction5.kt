package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.viewmodel.HomeUiState

/**
 * Reuses one lambda per uiState; a changed state gives a new one.
 */
@Composable
private fun CartItemCountFunction(uiState: HomeUiState): (Int) -> Int = remember(uiState) {
    { productId -> uiState.cartItemCount(productId) }
}
