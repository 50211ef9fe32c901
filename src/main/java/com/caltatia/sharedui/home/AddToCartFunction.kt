package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.viewmodel.HomeViewModel

/**
 * Keyed only on viewModel, so one lambda lasts for that view model.
 * Same lambda for the life of this viewModel across every recomposition.
 * Remembered per viewModel; uiState changes never rebuild this lambda.
 * Rebuilt only when a different viewModel instance is passed in.
 */
@Composable
private fun AddToCart(viewModel: HomeViewModel): (ProductThumbnail) -> Unit = remember(viewModel) {
    { product -> viewModel.addToCart(product) }
}
