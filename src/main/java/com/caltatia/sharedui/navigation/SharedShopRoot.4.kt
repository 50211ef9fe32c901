package com.caltatia.sharedui.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.caltatia.shared.data.model.Link
import com.caltatia.shared.viewmodel.HomeViewModel

/**
 * Forwards to pushToTab with the receiver as the target tab, so the route lands on that tab's
 * stack.
 */
private fun MainTab.pushRoute(
    homeStack: SnapshotStateList<TabRoute>,
    categoryStack: SnapshotStateList<TabRoute>,
    cartStack: SnapshotStateList<TabRoute>,
    accountStack: SnapshotStateList<TabRoute>,
    route: TabRoute,
) {
    pushToTab(
        homeStack = homeStack,
        categoryStack = categoryStack,
        cartStack = cartStack,
        accountStack = accountStack,
        tab = this,
        route = route,
    )
}

private fun MainTab.popRoute(
    homeStack: SnapshotStateList<TabRoute>,
    categoryStack: SnapshotStateList<TabRoute>,
    cartStack: SnapshotStateList<TabRoute>,
    accountStack: SnapshotStateList<TabRoute>,
) {
    popFromTab(
        homeStack = homeStack,
        categoryStack = categoryStack,
        cartStack = cartStack,
        accountStack = accountStack,
        tab = this,
    )
}

private fun dismissStory(
    homeViewModel: HomeViewModel,
    showStoryViewer: MutableState<Boolean>,
) {
    showStoryViewer.value = false
    homeViewModel.persistViewedStories()
}

private fun openLink(
    homeViewModel: HomeViewModel,
    showStoryViewer: MutableState<Boolean>,
    link: Link,
) {
    // Same closing steps as dismissStory; the viewer is hidden and viewed stories saved before the
    // link is handled.
    showStoryViewer.value = false
    homeViewModel.persistViewedStories()
    homeViewModel.onLinkClick(link)
}

/**
 * Index 0 and any out-of-range index fall back to Home.
 */
private fun tabFromIndex(index: Int): MainTab = when (index) {
    1 -> MainTab.Category
    2 -> MainTab.Cart
    3 -> MainTab.Account
    else -> MainTab.Home
}

/**
 * Sorting by key makes the result independent of map iteration order, so {b=2, a=1} and {a=1, b=2}
 * both give "a=1&b=2".
 */
private fun Map<String, String>.toRouteCacheKey(): String =
    entries
        .sortedBy { it.key }
        .joinToString(separator = "&") { (key, value) -> "$key=$value" }

// Builds a stable key per tab and route so saved state of different screens stays apart.
private fun TabRoute?.toSaveableRouteKey(tab: MainTab): String = when (this) {
    // A null route stands for the tab's root screen.
    null -> "${tab.name}:root"
    is TabRoute.ProductList -> "${tab.name}:product-list:${args.toRouteCacheKey()}"
    is TabRoute.ProductDetail -> "${tab.name}:product-detail:$productId"
    is TabRoute.Review -> "${tab.name}:review:$productId:${categoryIds.joinToString(",")}"
    TabRoute.OrderList -> "${tab.name}:order-list"
    is TabRoute.OrderDetails -> "${tab.name}:order-details:$orderId"
    TabRoute.AddressList -> "${tab.name}:address-list"
    is TabRoute.AddressEdit -> "${tab.name}:address-edit:$addressIdOrNew"
    is TabRoute.Checkout -> "${tab.name}:checkout:${paymentReturnStatus.orEmpty()}:${paymentReturnOrderId ?: ""}"
}

@Composable
private fun RowScope.CupertinoTabItem(
    selected: Boolean,
    title: String,
    icon: ImageVector,
    badgeCount: Int = 0,
    onClick: () -> Unit,
) {
    val color = if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    // Equal weight makes every tab item share the row width evenly.
    Box(
        modifier = Modifier
            .weight(1f)
            .clickable(onClick = onClick)
            .padding(vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TabIconWithBadge(icon, title, badgeCount, color, 22.dp)
            Text(
                text = title,
                color = color,
                fontSize = 11.sp,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                maxLines = 1,
            )
        }
    }
}
