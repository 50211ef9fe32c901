package com.caltatia.sharedui.products

import androidx.compose.material3.SnackbarHostState
import com.caltatia.shared.viewmodel.CartFeedbackEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class CartFeedbackCollector(
    private val cartAddedMessage: String,
    private val cartRemovedMessage: String,
    private val snackbarHostState: SnackbarHostState,
    private val scope: CoroutineScope,
) : FlowCollector<CartFeedbackEvent> {
    override suspend fun emit(value: CartFeedbackEvent) {
        // Events other than add and remove return early and show no snackbar.
        val message = when (value) {
            CartFeedbackEvent.AddedToCart -> cartAddedMessage
            CartFeedbackEvent.RemovedFromCart -> cartRemovedMessage
            else -> return
        }
        // Dismisses the current snackbar so the new message shows at once instead of queueing.
        snackbarHostState.currentSnackbarData?.dismiss()
        // Launched separately because an indefinite snackbar would suspend emit and block the 2000
        // ms timeout.
        val snackbarJob = scope.launch {
            snackbarJob(snackbarHostState, message)
        }
        // emit stays suspended for these 2000 ms, so the next event waits.
        delay(2000)
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarJob.cancel()
    }
}
