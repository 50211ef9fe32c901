/*
 * Wraps a cart row in a horizontal drag whose position lives in one Animatable. The hint
 * animation, each drag delta and the settle after release all move that same value. Drag deltas go
 * through dragSwipeOffset, capped by a maximum distance, and on release swipeSettle compares the
 * offset with a threshold and may run the move action. A label row behind the content reads the
 * offset's sign to place the destination text on the side that is uncovered.
 */
package com.caltatia.sharedui.cart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A row that moves its item to the other list when swiped far enough either way; behind it the
 * label names where it goes ("Move to" + the destination). With [showSwipeHint] the row nudges
 * once to show that it can be swiped, then reports [onSwipeHintPlayed].
 */
@Composable
internal fun SwipeMoveCartItem(
    actionLabel: String,
    sectionLabel: String,
    showSwipeHint: Boolean,
    onSwipeHintPlayed: () -> Unit,
    onSwipeAction: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    // The cap passed with every drag delta. It also serves as the smallest width given to the
    // settle, in pixels.
    val maxDragPx = with(density) { 160.dp.toPx() }
    // The distance handed to swipeSettle as the point that decides the move.
    val thresholdPx = with(density) { 96.dp.toPx() }
    // The hint pushes the row this far to the left (negative) before it goes back.
    val hintPx = with(density) { 48.dp.toPx() }
    // Zero until the first layout. The settle uses coerceAtLeast(maxDragPx), so it always gets at
    // least 160 dp worth of pixels.
    var widthPx by remember { mutableFloatStateOf(0f) }
    // Shared by the hint, the drag and the settle; negative means moved left and positive means
    // moved right.
    val offset = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    // These are read when a gesture ends or the hint finishes, so they call the latest callbacks
    // even though the lambdas were made earlier.
    val currentAction by rememberUpdatedState(onSwipeAction)
    val currentHintPlayed by rememberUpdatedState(onSwipeHintPlayed)

    // Waits 400 ms, slides left over 260 ms, resets and reports. If the row leaves composition or
    // showSwipeHint turns false first, the effect is cancelled and nothing is reported.
    LaunchedEffect(showSwipeHint) {
        if (showSwipeHint) {
            delay(400)
            offset.animateTo(-hintPx, tween(durationMillis = 260))
            resetSwipeOffset(offset)
            currentHintPlayed()
        }
    }

    Box(modifier = modifier.fillMaxWidth().onSizeChanged { widthPx = it.width.toFloat() }) {
        Row(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = if (offset.value < 0f) Arrangement.End else Arrangement.Start,
        ) {
            // The label is drawn only while the row is off centre, so a resting row covers
            // nothing.
            if (offset.value != 0f) {
                Text(
                    text = "${actionLabel.trim()} ${sectionLabel.trim()}",
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.labelLarge,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        Box(
            modifier = Modifier
                .offset { IntOffset(offset.value.roundToInt(), 0) }
                .draggable(
                    orientation = Orientation.Horizontal,
                    state = rememberDraggableState { delta ->
                        scope.launch { dragSwipeOffset(offset, delta, maxDragPx) }
                    },
                    onDragStopped = {
                        swipeSettle(offset, thresholdPx, widthPx.coerceAtLeast(maxDragPx)) { currentAction() }
                    },
                ),
        ) {
            content()
        }
    }
}
