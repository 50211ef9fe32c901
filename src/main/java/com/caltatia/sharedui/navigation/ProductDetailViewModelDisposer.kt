/*
 * Clears the ProductDetailViewModel given at construction whenever Compose disposes the
 * DisposableEffect that returned this object.
 */
package com.caltatia.sharedui.navigation

import androidx.compose.runtime.DisposableEffectResult
import com.caltatia.shared.viewmodel.ProductDetailViewModel

class ProductDetailViewModelDisposer(
    private val viewModel: ProductDetailViewModel
) : DisposableEffectResult {
    override fun dispose() { viewModel.clear() }
}
