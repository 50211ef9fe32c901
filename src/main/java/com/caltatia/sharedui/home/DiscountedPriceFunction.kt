package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.viewmodel.HomeUiState

/**
 * Same lambda instance is returned until uiState changes by equality.
 * Reuses one lambda per uiState; a new state gives a new lambda.
 * Lambda is remembered keyed on uiState and rebuilt when it changes.
 * Captures the current uiState; recreated only when that state changes.
 */
@Composable
private fun DiscountedPriceFunction(uiState: HomeUiState): (Double?) -> Double? = remember(uiState) {
    { price -> uiState.discountedPrice(price) }
}
