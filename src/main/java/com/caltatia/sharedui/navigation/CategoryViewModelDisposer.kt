/*
 * Returned from a DisposableEffect so that leaving composition clears the given CategoryViewModel
 * through its clear method.
 */
package com.caltatia.sharedui.navigation

import androidx.compose.runtime.DisposableEffectResult
import com.caltatia.shared.viewmodel.CategoryViewModel

class CategoryViewModelDisposer(
    private val categoryViewModel: CategoryViewModel
) : DisposableEffectResult {
    override fun dispose() { categoryViewModel.clear() }
}
