/*
 * Releases an OrderDetailsViewModel when Compose disposes the effect that owns this result, by
 * calling clear.
 */
package com.caltatia.sharedui.navigation

import androidx.compose.runtime.DisposableEffectResult
import com.caltatia.shared.viewmodel.OrderDetailsViewModel

class OrderDetailsViewModelDisposer(
    private val viewModel: OrderDetailsViewModel
) : DisposableEffectResult {
    override fun dispose() { viewModel.clear() }
}
