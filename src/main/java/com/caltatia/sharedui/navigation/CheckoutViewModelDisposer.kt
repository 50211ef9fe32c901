/*
 * Ends a CheckoutViewModel's work when Compose disposes the effect that returned this, by calling
 * clear.
 */
package com.caltatia.sharedui.navigation

import androidx.compose.runtime.DisposableEffectResult
import com.caltatia.shared.viewmodel.CheckoutViewModel

class CheckoutViewModelDisposer(
    private val checkoutViewModel: CheckoutViewModel
) : DisposableEffectResult {
    override fun dispose() { checkoutViewModel.clear() }
}
