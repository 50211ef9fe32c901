/*
 * Animates the shared progress state linearly toward 1, suspending until the animation finishes
 * and writing each frame's value back into the state.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

suspend fun animateStoryProgress(progress: MutableFloatState) {
    animate(
        initialValue = progress.value,
        targetValue = 1f,
        animationSpec = tween(5000, easing = LinearEasing),
        block = { value, _ ->
            progress.value = value
        }
    )
}
