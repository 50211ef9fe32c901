/*
 * Animates the swipe offset back to zero over 180 ms, suspending the caller until the animation
 * ends.
 */
package com.caltatia.sharedui.cart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun resetSwipeOffset(offset: Animatable<Float, AnimationVector1D>) {
    offset.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 180)
    )
}
