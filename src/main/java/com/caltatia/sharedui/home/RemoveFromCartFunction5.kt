package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.viewmodel.HomeViewModel

/**
 * Same lambda for the life of this viewModel across recompositions.
 */
@Composable
private fun RemoveFromCart(viewModel: HomeViewModel): (Int) -> Unit = remember(viewModel) {
    { productId -> viewModel.removeFromCart(productId) }
}
