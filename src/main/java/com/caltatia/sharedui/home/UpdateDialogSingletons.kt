/*
 * Keeps the text slots of an update dialog as stored composable lambdas. Each lambda looks up its
 * string resource when it composes, so the lambda objects never change while the text follows the
 * current resources. The three button labels fit button content slots, and the title is a plain
 * composable.
 */
package com.caltatia.sharedui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.contact_support
import com.caltatia.sharedui.resources.later
import com.caltatia.sharedui.resources.update_available
import com.caltatia.sharedui.resources.update_now
import org.jetbrains.compose.resources.stringResource

/**
 * These are shared update-dialog lambdas that capture nothing, so one instance serves every use.
 */
@Suppress("ktlint", "detekt")
internal object UpdateDialogSingletons {
    /**
     * The RowScope receiver matches button content slots.
     */
    internal val updateNowLabel: @Composable (RowScope.() -> Unit) = @Composable {
        // stringResource is called during composition, so the label is resolved wherever and
        // whenever the slot is composed.
        Text(stringResource(Res.string.update_now))
    }

    internal val contactSupportLabel: @Composable (RowScope.() -> Unit) = @Composable {
        Text(stringResource(Res.string.contact_support))
    }

    internal val laterLabel: @Composable (RowScope.() -> Unit) = @Composable {
        Text(stringResource(Res.string.later))
    }

    /**
     * This one has no receiver, unlike the button labels above.
     */
    internal val updateAvailableTitle: @Composable (() -> Unit) = @Composable {
        // This title suits a slot that takes a plain composable with no scope.
        Text(stringResource(Res.string.update_available))
    }
}
