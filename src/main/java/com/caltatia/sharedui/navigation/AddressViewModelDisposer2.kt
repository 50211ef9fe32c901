package com.caltatia.sharedui.navigation

import androidx.compose.runtime.DisposableEffectResult
import com.caltatia.shared.viewmodel.AddressViewModel

/**
 * Clears the address view model when the owning effect is disposed.
 */
class AddressViewModelDisposer2(
    private val viewModel: AddressViewModel
) : DisposableEffectResult {
    override fun dispose() { viewModel.clear() }
}
