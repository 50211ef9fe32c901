/*
 * Holds the story viewer's close icon as one stored composable lambda, which PlatformStoryViewer
 * passes as its IconButton content.
 */
package com.caltatia.sharedui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("ktlint", "detekt")
internal object StoryPlatformSingletons {
    /**
     * The tint is fixed white, not taken from the theme, so it ignores the active color scheme.
     */
    internal val closeIcon: @Composable (() -> Unit) = @Composable {
        // The content description is a fixed string literal, not a string resource.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color.White
        )
    }
}
