/*
 * Turns home-screen navigation events into route pushes on the tab stacks or into opening an
 * external link. handleHomeNavigation builds a new collector for every event and calls emit on it
 * directly. No state lives between events except the shared SnapshotStateList stacks, and Compose
 * observes changes to them. Product and product-list events both go through pushToTab aimed at the
 * Home tab with all four stacks. Link events leave the stacks untouched.
 */
package com.caltatia.sharedui.navigation

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.UriHandler
import com.caltatia.shared.viewmodel.HomeNavigationEvent
import kotlinx.coroutines.flow.FlowCollector

private class HomeNavigationCollector(
    private val uriHandler: UriHandler,
    private val homeStack: SnapshotStateList<TabRoute>,
    private val categoryStack: SnapshotStateList<TabRoute>,
    private val cartStack: SnapshotStateList<TabRoute>,
    private val accountStack: SnapshotStateList<TabRoute>
) : FlowCollector<HomeNavigationEvent> {
    override suspend fun emit(value: HomeNavigationEvent) {
        // ToProduct passes null as the ProductDetail route's second argument.
        when (value) {
            is HomeNavigationEvent.ToProduct ->
                pushToTab(homeStack, categoryStack, cartStack, accountStack, MainTab.Home, TabRoute.ProductDetail(value.productId, null))
            is HomeNavigationEvent.ToProductList ->
                pushToTab(homeStack, categoryStack, cartStack, accountStack, MainTab.Home, TabRoute.ProductList(value.params))
            is HomeNavigationEvent.ToExternalLink ->
                uriHandler.openUri(value.url)
        }
    }
}

/** Hands one home navigation event to [HomeNavigationCollector]. */
internal suspend fun handleHomeNavigation(
    event: HomeNavigationEvent,
    uriHandler: UriHandler,
    homeStack: SnapshotStateList<TabRoute>,
    categoryStack: SnapshotStateList<TabRoute>,
    cartStack: SnapshotStateList<TabRoute>,
    accountStack: SnapshotStateList<TabRoute>
) = HomeNavigationCollector(uriHandler, homeStack, categoryStack, cartStack, accountStack).emit(event)
