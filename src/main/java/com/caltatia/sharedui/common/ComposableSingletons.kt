/*
 * Keeps the login prompt's Compose content lambdas as fields of objects, so each lambda is created
 * once and the same instance is passed on every recomposition. Each lambda reads its text through
 * stringResource, so the text follows the current resource locale.
 */
package com.caltatia.sharedui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.cancel
import com.caltatia.sharedui.resources.go_to_login
import com.caltatia.sharedui.resources.login_required
import com.caltatia.sharedui.resources.login_required_text

import org.jetbrains.compose.resources.stringResource

// Shared composable lambdas used by the login prompt dialog.
internal object ComposableSingletons {
    internal object LoginPromptDialog {
        /**
         * The RowScope receiver lets this lambda fill a slot typed as row content, such as a
         * Material3 button's content.
         */
        internal val goToLoginLabel: @Composable RowScope.() -> Unit = {
            Text(stringResource(Res.string.go_to_login))
        }

        /**
         * Same RowScope shape as goToLoginLabel, so either label can fill a button slot.
         */
        internal val cancelLabel: @Composable RowScope.() -> Unit = {
            Text(stringResource(Res.string.cancel))
        }

        /**
         * The content description reuses login_required, so screen readers hear the same text that
         * loginRequiredTitle shows.
         */
        internal val loginRequiredIcon: @Composable () -> Unit = {
            Icon(
                Icons.Outlined.Person,
                contentDescription = stringResource(Res.string.login_required)
            )
        }

        /**
         * Shows the same login_required string that loginRequiredIcon uses as its content
         * description, so editing that resource changes both.
         */
        internal val loginRequiredTitle: @Composable () -> Unit = {
            Text(stringResource(Res.string.login_required))
        }

        internal val loginRequiredText: @Composable () -> Unit = {
            Text(stringResource(Res.string.login_required_text))
        }
    }
}
