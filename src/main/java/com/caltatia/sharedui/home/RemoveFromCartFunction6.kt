package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.viewmodel.HomeViewModel

/**
 * Remembered per viewModel; uiState changes never rebuild this lambda.
 */
@Composable
private fun RemoveFromCart(viewModel: HomeViewModel): (Int) -> Unit = remember(viewModel) {
    { productId -> viewModel.removeFromCart(productId) }
}
