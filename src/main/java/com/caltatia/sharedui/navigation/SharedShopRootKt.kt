package com.caltatia.sharedui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.caltatia.shared.viewmodel.CartScreenUiState
import com.caltatia.shared.viewmodel.CartViewModel
import com.caltatia.shared.viewmodel.HomeViewModel
import com.caltatia.sharedui.common.component.platformAccountTabIcon
import com.caltatia.sharedui.common.component.platformCartTabIcon
import com.caltatia.sharedui.common.component.platformCategoryTabIcon
import com.caltatia.sharedui.common.component.platformHomeTabIcon
import com.caltatia.sharedui.common.component.platformShowTabLabelsAlways

// The four items of the bottom navigation bar; tapping an item switches to its tab.
@Composable
internal fun RowScope.BottomNavigationItems(
    homeViewModel: HomeViewModel,
    cartViewModel: CartViewModel,
    tab: MainTab,
    flag: Boolean,
    tabStackHome: SnapshotStateList<Any>,
    tabStackCategory: SnapshotStateList<Any>,
    tabStackCart: SnapshotStateList<Any>,
    tabStackAccount: SnapshotStateList<Any>,
    lastTab: MutableState<Any>,
    currentTab: MutableState<MainTab>,
    cartState: State<CartScreenUiState>,
) {
    run {
        // Items appear in call order: Home, Category, Cart, Account. Each item reads
        // currentTab.value while composing, so a tab switch recomposes every item's selected state
        // and icon.
        NavigationBarItem(
            selected = currentTab.value == MainTab.Home,
            onClick = remember(currentTab, homeViewModel, cartViewModel, flag,tab) {  {
                // The last argument names the tapped tab; tab and flag are passed through
                // unchanged.
                selectTab(cartViewModel, homeViewModel, currentTab, tabStackHome, tabStackCategory, tabStackCart, tabStackAccount,lastTab,flag, tab, MainTab.Home)
            } },
            icon = {
                Icon(
                    imageVector = platformHomeTabIcon(currentTab.value == MainTab.Home),
                    contentDescription = null,
                )
            },
            label = { Text("Home",maxLines =1) },
            alwaysShowLabel = platformShowTabLabelsAlways(),
        )

        NavigationBarItem(
            selected = currentTab.value == MainTab.Category,
            onClick = remember(currentTab, homeViewModel, cartViewModel, flag,tab) {  {
                selectTab(cartViewModel, homeViewModel, currentTab, tabStackHome, tabStackCategory, tabStackCart, tabStackAccount,lastTab,flag, tab, MainTab.Category)
            } },
            icon = {
                Icon(
                    imageVector = platformCategoryTabIcon(currentTab.value == MainTab.Category),
                    contentDescription = null,
                )
            },
            label = { Text("Category",maxLines =1) },
            alwaysShowLabel = platformShowTabLabelsAlways(),
        )

        // The Cart item alone shows a badge. Reading cartState.value inside the icon lambda means
        // a changed cartItemCount recomposes the icon without rebuilding the click handler.
        NavigationBarItem(
            selected = currentTab.value == MainTab.Cart,
            onClick = remember(currentTab, homeViewModel, cartViewModel, flag,tab) {  {
                // Same call as the other items, differing only in MainTab.Cart as the target tab.
                selectTab(cartViewModel, homeViewModel, currentTab, tabStackHome, tabStackCategory, tabStackCart, tabStackAccount,lastTab,flag, tab, MainTab.Cart)
            } },
            icon = {
                TabIconWithBadge(
                    platformCartTabIcon(currentTab.value == MainTab.Cart),
                    null,
                    cartState.value.cartItemCount,
                )
            },
            label = { Text("Cart",maxLines =1) },
            alwaysShowLabel = platformShowTabLabelsAlways(),
        )

        NavigationBarItem(
            selected = currentTab.value == MainTab.Account,
            onClick = remember(currentTab, homeViewModel, cartViewModel, flag,tab) {  {
                selectTab(cartViewModel, homeViewModel, currentTab, tabStackHome, tabStackCategory, tabStackCart, tabStackAccount,lastTab,flag, tab, MainTab.Account)
            } },
            icon = {
                Icon(
                    imageVector = platformAccountTabIcon(currentTab.value == MainTab.Account),
                    contentDescription = null,
                )
            },
            label = { Text("Account",maxLines =1) },
            alwaysShowLabel = platformShowTabLabelsAlways(),
        )
    }
}
