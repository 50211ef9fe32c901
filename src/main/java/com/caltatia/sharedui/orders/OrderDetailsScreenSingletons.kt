/*
 * Holds the retry button label as one composable lambda stored in an object, so every use refers
 * to the same instance; it draws the localized try-again string.
 */
package com.caltatia.sharedui.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.try_again
import org.jetbrains.compose.resources.stringResource

internal object OrderDetailsScreenSingletons {
    // Label of the retry button
    internal val retryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.try_again),
        )
    }
}
