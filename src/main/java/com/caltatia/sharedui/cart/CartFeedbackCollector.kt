/*
 * Shows a short snackbar for each cart feedback event. emit picks the text for the event, launches
 * showSnackbar in the given scope so the call does not hold emit, then after the delay dismisses
 * the snackbar and cancels that job; since emit suspends throughout, the next event reaches it
 * only after this one is gone.
 */
package com.caltatia.sharedui.cart

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import com.caltatia.shared.viewmodel.CartFeedbackEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class CartFeedbackCollector(
    private val snackbarHostState: SnackbarHostState,
    private val movedToCartMessage: String,
    private val cartRemovedMessage: String,
    private val movedToNextOrderMessage: String,
    private val removedFromNextOrderMessage: String,
    private val scope: CoroutineScope,
) : FlowCollector<CartFeedbackEvent> {
    override suspend fun emit(value: CartFeedbackEvent) {
        // showSnackbar waits until any current snackbar is dismissed, so clearing it first lets
        // the new message appear at once.
        snackbarHostState.currentSnackbarData?.dismiss()

        val message =
            when (value) {
                CartFeedbackEvent.AddedToCart -> movedToCartMessage
                CartFeedbackEvent.RemovedFromCart -> cartRemovedMessage
                CartFeedbackEvent.MovedToNextOrder -> movedToNextOrderMessage
                // AddedToCart and MovedToCart share the same message.
                CartFeedbackEvent.MovedToCart -> movedToCartMessage
                CartFeedbackEvent.RemovedFromNextOrder -> removedFromNextOrderMessage
            }
        // The snackbar is shown indefinitely and dismissed manually after one second.
        val job =
            scope.launch {
                snackbarHostState.showSnackbar(
                    message = message,
                    duration = SnackbarDuration.Indefinite,
                )
            }
        delay(1000)
        snackbarHostState.currentSnackbarData?.dismiss()
        job.cancel()
    }
}
