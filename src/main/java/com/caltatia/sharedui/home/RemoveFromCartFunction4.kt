package com.caltatia.sharedui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.viewmodel.HomeViewModel

/**
 * Keyed only on viewModel; takes a product id, not a thumbnail.
 */
@Composable
private fun RemoveFromCart(viewModel: HomeViewModel): (Int) -> Unit = remember(viewModel) {
    { productId -> viewModel.removeFromCart(productId) }
}
