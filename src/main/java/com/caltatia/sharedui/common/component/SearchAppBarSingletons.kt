/*
 * Keeps the search bar's fixed slot contents as shared composable lambdas: the hint, the leading
 * search icon and the clear icon. Each reads theme colours and the localized hint string when
 * composed, so one instance serves every search bar.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.search_anything

import org.jetbrains.compose.resources.stringResource

/**
 * Each lambda is built once and the same instance is passed to every search bar, so Compose can
 * skip slots whose lambda did not change.
 */
object SearchAppBarSingletons {

    /**
     * The hint text is drawn at 50% alpha of onSurfaceVariant, the same tint as the search icon.
     */
    internal val searchHint: @Composable () -> Unit = {
        Text(
            stringResource(Res.string.search_anything),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
        )
    }

    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Search,
            contentDescription = "Search Icon",
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
        )
    }

    /**
     * Unlike the hint and the search icon, this close icon uses full-alpha onSurfaceVariant.
     */
    internal val clearSearchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Clear Search",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
