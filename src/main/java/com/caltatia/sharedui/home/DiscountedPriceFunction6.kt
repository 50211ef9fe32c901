package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.viewmodel.HomeUiState

/**
 * Lambda is remembered keyed on uiState and rebuilt when it changes.
 */
@Composable
private fun DiscountedPriceFunction(uiState: HomeUiState): (Double?) -> Double? = remember(uiState) {
    { price -> uiState.discountedPrice(price) }
}
