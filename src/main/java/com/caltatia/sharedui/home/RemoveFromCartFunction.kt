package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.viewmodel.HomeViewModel

/**
 * Keyed only on viewModel; takes a product id, not a thumbnail.
 * Same lambda for the life of this viewModel across recompositions.
 * Remembered per viewModel; uiState changes never rebuild this lambda.
 * Rebuilt only when a different viewModel instance is passed in.
 */
@Composable
private fun RemoveFromCart(viewModel: HomeViewModel): (Int) -> Unit = remember(viewModel) {
    { productId -> viewModel.removeFromCart(productId) }
}
