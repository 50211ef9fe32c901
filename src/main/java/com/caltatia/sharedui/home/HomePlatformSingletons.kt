/*
 * Provides two fixed text slots, a close label and a contact-support title, whose strings are
 * looked up when composed so they follow the current language.
 */
package com.caltatia.sharedui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.close
import com.caltatia.sharedui.resources.contact_support
import org.jetbrains.compose.resources.stringResource

/**
 * Each value below is a shared lambda that captures nothing, so every use reuses the same
 * instance.
 */
@Suppress("ktlint", "detekt")
internal object HomePlatformSingletons {
    /**
     * The RowScope receiver matches a button's content slot.
     */
    internal val closeLabel: @Composable (RowScope.() -> Unit) = @Composable {
        Text(stringResource(Res.string.close))
    }

    /**
     * Has no receiver, so it fits plain composable slots such as a title, unlike closeLabel.
     */
    internal val contactSupportTitle: @Composable (() -> Unit) = @Composable {
        Text(stringResource(Res.string.contact_support))
    }
}
