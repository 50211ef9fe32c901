/*
 * Moves the swipe offset by one drag delta without animation, clamped to plus or minus maxDragPx.
 */
package com.caltatia.sharedui.cart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun dragSwipeOffset(
    offset: Animatable<Float, AnimationVector1D>,
    dragAmount: Float,
    maxDragPx: Float
) {
    // For example, a value of 90 with a drag of 30 and a max of 100 gives 100.
    val target = (offset.value + dragAmount).coerceIn(-maxDragPx, maxDragPx)
    offset.snapTo(target)
}
