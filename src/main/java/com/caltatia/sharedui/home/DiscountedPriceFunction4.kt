package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.viewmodel.HomeUiState

/**
 * Same lambda instance is returned until uiState changes by equality.
 */
@Composable
private fun DiscountedPriceFunction(uiState: HomeUiState): (Double?) -> Double? = remember(uiState) {
    { price -> uiState.discountedPrice(price) }
}
