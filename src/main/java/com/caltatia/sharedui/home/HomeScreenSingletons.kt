/*
 * Keeps three fixed home-screen slot contents: a spacer item for lazy lists, the animated content
 * that shows the forced-update scrim, and a primary-tinted arrow icon described as "More". Each is
 * composed fresh in whatever scope receives it.
 */
package com.caltatia.sharedui.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * These are shared, capture-free lambdas, so each use reuses one instance.
 */
@Suppress("ktlint", "detekt")
internal object HomeScreenSingletons {
    /**
     * A fixed 48dp spacer emitted as its own list item.
     */
    internal val spacerItem: @Composable (LazyItemScope.() -> Unit) = @Composable {
        // Needs a LazyItemScope receiver, so it can only be passed as a lazy list item's content.
        Spacer(Modifier.height(48.dp))
    }

    /**
     * ForcedUpdateScrim takes no arguments, so this animated content needs no captured state.
     */
    internal val forcedUpdateScrim: @Composable (AnimatedVisibilityScope.() -> Unit) = @Composable {
        // The AnimatedVisibilityScope receiver goes unused; the enter and exit animation comes
        // from the AnimatedVisibility that hosts it.
        ForcedUpdateScrim()
    }

    /**
     * The tint is read from the current theme at composition time.
     */
    internal val moreArrowIcon: @Composable (() -> Unit) = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowRight,
            contentDescription = "More",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
