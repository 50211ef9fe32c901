/*
 * Hooks a CartViewModel into DisposableEffect cleanup, so leaving composition calls its clear
 * method.
 */
package com.caltatia.sharedui.navigation

import androidx.compose.runtime.DisposableEffectResult
import com.caltatia.shared.viewmodel.CartViewModel

class CartViewModelDisposer(
    private val cartViewModel: CartViewModel
) : DisposableEffectResult {
    override fun dispose() { cartViewModel.clear() }
}
