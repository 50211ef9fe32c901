package com.caltatia.sharedui.navigation

import androidx.compose.runtime.DisposableEffectResult
import com.caltatia.shared.viewmodel.ProductListViewModel

/** Clears every cached product list view model, then empties the cache. */
class ProductListViewModelCacheDisposer(
    private val productListViewModelCache: MutableMap<*, ProductListViewModel>
) : DisposableEffectResult {
    override fun dispose() {
        // Each model is cleared before the map is emptied; emptying it first would leave the
        // models unreachable and never cleared.
        productListViewModelCache.values.forEach { it.clear() }
        productListViewModelCache.clear()
    }
}
