package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.viewmodel.HomeViewModel

/**
 * Same lambda for the life of this viewModel across every recomposition.
 */
@Composable
private fun AddToCart(viewModel: HomeViewModel): (ProductThumbnail) -> Unit = remember(viewModel) {
    { product -> viewModel.addToCart(product) }
}
