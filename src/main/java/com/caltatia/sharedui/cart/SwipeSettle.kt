/*
 * Decides at drag end whether a swipe counts. A swipe counts when it reaches the threshold, and
 * the row then slides out and fires the action. Otherwise the row springs back to zero.
 */
package com.caltatia.sharedui.cart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.math.abs

internal suspend fun swipeSettle(
    offset: Animatable<Float, AnimationVector1D>,
    thresholdPx: Float,
    dismissOffsetPx: Float,
    onSwipeAction: () -> Unit
) {
    val shouldTrigger = abs(offset.value) >= thresholdPx
    if (shouldTrigger) {
        // A value exactly at zero counts as positive, so for example -120 with a threshold of 100
        // and a dismiss offset of 400 animates to -400.
        val target = if (offset.value < 0) -1f else 1f
        offset.animateTo(
            targetValue = dismissOffsetPx * target,
            animationSpec = tween(durationMillis = 180)
        )
        onSwipeAction()
        // The action runs first, and the snap then returns the offset to its resting position.
        offset.snapTo(0f)
    } else {
        offset.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 180)
        )
    }
}
