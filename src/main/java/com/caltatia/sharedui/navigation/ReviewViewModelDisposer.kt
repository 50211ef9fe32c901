/*
 * Hands a ReviewViewModel to DisposableEffect cleanup, which calls its clear method when
 * composition is left.
 */
package com.caltatia.sharedui.navigation

import androidx.compose.runtime.DisposableEffectResult
import com.caltatia.shared.viewmodel.ReviewViewModel

class ReviewViewModelDisposer(
    private val viewModel: ReviewViewModel
) : DisposableEffectResult {
    override fun dispose() { viewModel.clear() }
}
