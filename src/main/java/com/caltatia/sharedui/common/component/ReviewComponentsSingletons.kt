/*
 * Holds the reply button's content as one shared composable lambda: a small primary-tinted reply
 * icon, a gap and the localized "reply" label. The lambda reads its string resource and theme
 * colours each time it is composed, so it follows the current language and colour scheme without
 * capturing any state.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.reply

import org.jetbrains.compose.resources.stringResource

/**
 * Being an object, the lambda is created once and reused by every reply button that passes it.
 */
object ReviewComponentsSingletons {

    /**
     * The RowScope receiver puts the 16dp icon, the 4dp gap and the label side by side. The icon
     * has no content description because the "reply" text next to it already names the action.
     */
    internal val replyButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Reply,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(Res.string.reply),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.primary
        )
    }
}
