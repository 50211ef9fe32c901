/*
 * Collects cart feedback events into Compose state. Each event is shown inline and forces the
 * manual bottom bar flag to true. After two seconds the inline feedback is cleared, unless a newer
 * event has taken its place.
 */
package com.caltatia.sharedui.products

import androidx.compose.runtime.MutableState
import com.caltatia.shared.viewmodel.CartFeedbackEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class CartFeedbackCollector(
    private val inlineCartFeedbackState: MutableState<CartFeedbackEvent?>,
    private val manualBottomBarVisibleState: MutableState<Boolean>
) : FlowCollector<CartFeedbackEvent> {
    override suspend fun emit(value: CartFeedbackEvent) {
        inlineCartFeedbackState.value = value
        manualBottomBarVisibleState.value = true
        // The feedback stays visible for 2000 ms; if the collecting coroutine is cancelled during
        // this wait, the clearing step below never runs.
        delay(2000L)
        // Clear the feedback only if no newer event has replaced it meanwhile
        if (inlineCartFeedbackState.value === value) {
            inlineCartFeedbackState.value = null
        }
    }
}
