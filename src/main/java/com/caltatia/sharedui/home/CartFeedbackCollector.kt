/*
 * Maps added and removed cart events to their messages and shows each in an indefinite snackbar,
 * dismissing any earlier one first and closing it after two seconds. Any other event is ignored.
 */
package com.caltatia.sharedui.home

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import com.caltatia.shared.viewmodel.CartFeedbackEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private const val FEEDBACK_DURATION_MS = 2000L

/**
 * Collects cart feedback events and shows infinite snackbars.
 * Automatically dismisses snackbars after FEEDBACK_DURATION_MS.
 */
internal class CartFeedbackCollector(
    private val cartAddedMessage: String,
    private val cartRemovedMessage: String,
    private val snackbarHostState: SnackbarHostState,
    private val scope: CoroutineScope,
) : FlowCollector<CartFeedbackEvent> {
    override suspend fun emit(value: CartFeedbackEvent) {
        val message = when (value) {
            CartFeedbackEvent.AddedToCart -> cartAddedMessage
            CartFeedbackEvent.RemovedFromCart -> cartRemovedMessage
            else -> return
        }
        // Show infinite duration snackbar, then dismiss after timeout
        snackbarHostState.currentSnackbarData?.dismiss()
        // Launched in the outer scope because showSnackbar suspends until dismissal, which would
        // otherwise stall the timer below.
        val job = scope.launch {
            snackbarHostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Indefinite
            )
        }
        // Emit holds for the full 2000 ms, so the next event waits until this one is dismissed.
        delay(FEEDBACK_DURATION_MS)
        snackbarHostState.currentSnackbarData?.dismiss()
        job.cancel()
    }
}
