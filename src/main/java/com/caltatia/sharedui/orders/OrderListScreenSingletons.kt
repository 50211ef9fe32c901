/*
 * Keeps the order list screen's title and loading placeholders as composable lambdas in an object,
 * each created once and shared by every caller.
 */
package com.caltatia.sharedui.orders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.caltatia.sharedui.common.component.OrderSummaryCardPlaceholder
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.my_orders
import org.jetbrains.compose.resources.stringResource

internal object OrderListScreenSingletons {
    // Screen title
    internal val title: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.my_orders),
            style = MaterialTheme.typography.titleMedium,
        )
    }

    // Placeholder rows shown while the list is loading
    internal val loadingPlaceholderItem: @Composable LazyItemScope.(Int) -> Unit = {
        OrderSummaryCardPlaceholder()
    }

    // Placeholder row shown while the next page is loading
    internal val appendPlaceholderItem: @Composable LazyItemScope.() -> Unit = {
        OrderSummaryCardPlaceholder()
    }
}
