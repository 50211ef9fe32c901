/*
 * Each drag delta launches a snapTo on the given scope that moves verticalOffset by that many
 * pixels. isVerticalDragging is set when a drag starts and is cleared only once the release or
 * cancel has been handled.
 */
package com.caltatia.sharedui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

// Vertical swipe on the story viewer: drags past the threshold close it, shorter drags spring back
internal suspend fun PointerInputScope.storyPlatformViewerDragHandler(
    isVerticalDragging: MutableState<Boolean>,
    scope: CoroutineScope,
    verticalOffset: Animatable<Float, AnimationVector1D>,
    dismissThresholdPx: Float,
    onClose: () -> Unit,
    isClosing: MutableState<Boolean>,
    isProgressPaused: MutableState<Boolean>,
) {
    detectVerticalDragGestures(
        onDragStart = { isVerticalDragging.value = true },
        onDragCancel = {
            scope.launch {
                // A cancelled drag never dismisses the viewer: the offset animates back to 0 over
                // 220 ms, and the drag flag stays true until that animation finishes.
                verticalOffset.animateTo(0f, tween(220, easing = FastOutSlowInEasing))
                isVerticalDragging.value = false
            }
        },
        onDragEnd = {
            scope.launch {
                // abs makes drags in either direction count, so with a 300 px threshold an offset
                // of -350 closes the viewer while 200 springs back.
                if (abs(verticalOffset.value) > dismissThresholdPx) {
                    // The drag flag is cleared before closeViewer receives it along with onClose
                    // and the closing and paused flags.
                    isVerticalDragging.value = false
                    closeViewer(onClose, isClosing, isProgressPaused, isVerticalDragging)
                } else {
                    verticalOffset.animateTo(0f, tween(220, easing = FastOutSlowInEasing))
                    isVerticalDragging.value = false
                }
            }
        },
        onVerticalDrag = { change, dragAmount ->
            change.consume()
            scope.launch { verticalOffset.snapTo(verticalOffset.value + dragAmount) }
        }
    )
}
