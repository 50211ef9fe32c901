/*
 * Sets the pause flag while a press lasts and clears it on either release or cancellation.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState

private suspend fun PressGestureScope.pauseWhilePressed(isPaused: MutableState<Boolean>) {
    isPaused.value = true
    tryAwaitRelease()
    isPaused.value = false
}
