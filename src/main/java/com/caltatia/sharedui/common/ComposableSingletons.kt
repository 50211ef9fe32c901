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
    /**
     * Held as vals on an object, so each lambda is one instance reused on every composition.
     */
    internal object LoginPromptDialogKt {
        /**
         * RowScope receiver: content for a row-laid-out slot. The label is resolved from resources
         * during composition.
         */
        internal val `lambda$1131999760`: @Composable RowScope.() -> Unit = {
            Text(stringResource(Res.string.go_to_login))
        }

        internal val `lambda$697494162`: @Composable RowScope.() -> Unit = {
            Text(stringResource(Res.string.cancel))
        }

        /**
         * The content description reuses login_required, so screen readers hear the same text that
         * `lambda$282354775` shows.
         */
        internal val `lambda$-1647876074`: @Composable () -> Unit = {
            Icon(
                Icons.Outlined.Person,
                contentDescription = stringResource(Res.string.login_required)
            )
        }

        internal val `lambda$282354775`: @Composable () -> Unit = {
            Text(stringResource(Res.string.login_required))
        }

        internal val `lambda$-2082381672`: @Composable () -> Unit = {
            Text(stringResource(Res.string.login_required_text))
        }
    }
}
