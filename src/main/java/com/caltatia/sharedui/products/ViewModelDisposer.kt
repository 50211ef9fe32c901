/*
 * Clears the view model when the effect is disposed, but only if this effect owns it.
 */
package com.caltatia.sharedui.products

import androidx.compose.runtime.DisposableEffectResult
import com.caltatia.shared.viewmodel.ProductListViewModel

private class ViewModelDisposer(
    private val ownsViewModel: Boolean,
    private val actualViewModel: ProductListViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        if (ownsViewModel) actualViewModel.clear()
    }
}
