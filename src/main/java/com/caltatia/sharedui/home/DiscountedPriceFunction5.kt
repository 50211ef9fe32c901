package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.viewmodel.HomeUiState

/**
 * Reuses one lambda per uiState; a new state gives a new lambda.
 */
@Composable
private fun DiscountedPriceFunction(uiState: HomeUiState): (Double?) -> Double? = remember(uiState) {
    { price -> uiState.discountedPrice(price) }
}
