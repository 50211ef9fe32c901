/*
 * Shows a snackbar with no timeout, and the call suspends until the snackbar is dismissed.
 */
package com.caltatia.sharedui.products

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

private suspend fun showIndefiniteSnackbar(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbar(message = message, duration = SnackbarDuration.Indefinite)
}
