package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.viewmodel.HomeViewModel

/**
 * Rebuilt only when a different viewModel instance is passed in.
 */
@Composable
private fun RemoveFromCart(viewModel: HomeViewModel): (Int) -> Unit = remember(viewModel) {
    { productId -> viewModel.removeFromCart(productId) }
}
