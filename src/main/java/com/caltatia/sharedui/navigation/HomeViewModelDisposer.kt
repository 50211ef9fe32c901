/*
 * Calls clear on a HomeViewModel when the DisposableEffect that returned this disposer is
 * disposed.
 */
package com.caltatia.sharedui.navigation

import androidx.compose.runtime.DisposableEffectResult
import com.caltatia.shared.viewmodel.HomeViewModel

class HomeViewModelDisposer(
    private val homeViewModel: HomeViewModel
) : DisposableEffectResult {
    override fun dispose() { homeViewModel.clear() }
}
