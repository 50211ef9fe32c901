/*
 * Builds the shop's main shell: bottom navigation items that switch tabs, and a body that keeps
 * all four tab stacks composed under one SaveableStateHolder, with the story viewer and account
 * sheet drawn on top. Shared state lives in MutableState and SnapshotStateList objects owned by
 * the caller. The selected-tab state picks the visible tab, and each tab's SnapshotStateList is
 * its route stack. storyVisibleState, storyIndexState and authSheetState gate the overlays. Tab
 * taps call selectTab with every stack, and screens read the same stacks through TabRouteContent,
 * so a push or pop changes which route and saveable key the host shows. The story viewer is
 * composed only while Home is selected and its stack is empty. Pushing a route or switching tabs
 * removes the viewer while storyVisibleState stays true, and it comes back at storyIndexState when
 * the condition holds again.
 */
package com.caltatia.sharedui.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.caltatia.shared.viewmodel.AccountViewModel
import com.caltatia.shared.viewmodel.CartScreenUiState
import com.caltatia.shared.viewmodel.CartViewModel
import com.caltatia.shared.viewmodel.CategoryViewModel
import com.caltatia.shared.viewmodel.CheckoutViewModel
import com.caltatia.shared.viewmodel.HomeUiState
import com.caltatia.shared.viewmodel.HomeViewModel
import com.caltatia.shared.viewmodel.OrderListViewModel
import com.caltatia.shared.viewmodel.ProductListViewModel
import com.caltatia.sharedui.account.AccountAuthBottomSheet
import com.caltatia.sharedui.common.component.platformAccountTabIcon
import com.caltatia.sharedui.common.component.platformCartTabIcon
import com.caltatia.sharedui.common.component.platformCategoryTabIcon
import com.caltatia.sharedui.common.component.platformHomeTabIcon
import com.caltatia.sharedui.common.component.platformShowTabLabelsAlways
import com.caltatia.sharedui.home.PlatformStoryViewer
import org.koin.core.Koin

// The four items of the bottom navigation bar; tapping an item switches to its tab.
@Composable
internal fun RowScope.BottomNavigationItems(
    homeViewModel: HomeViewModel,
    cartViewModel: CartViewModel,
    parentTab: MainTab,
    isTwoPane: Boolean,
    tabStackHome: SnapshotStateList<TabRoute>,
    tabStackCategory: SnapshotStateList<TabRoute>,
    tabStackCart: SnapshotStateList<TabRoute>,
    tabStackAccount: SnapshotStateList<TabRoute>,
    isStoriesPendingState: MutableState<Boolean>,
    currentTab: MutableState<MainTab>,
    cartState: State<CartScreenUiState>,
) {
    // run only groups the four items into one block. NavigationBarItem needs the RowScope
    // receiver, which this function's own receiver supplies.
    run {
        // Items appear in call order: Home, Category, Cart, Account. Each item reads
        // currentTab.value while composing, so a tab switch recomposes every item's selected state
        // and icon.
        NavigationBarItem(
            selected = currentTab.value == MainTab.Home,
            onClick = remember(currentTab, homeViewModel, cartViewModel, isTwoPane,parentTab) {  {
                // The last argument names the tapped tab; parentTab and isTwoPane are passed
                // through unchanged.
                selectTab(cartViewModel, homeViewModel, currentTab, tabStackHome, tabStackCategory, tabStackCart, tabStackAccount,isStoriesPendingState,isTwoPane, parentTab, MainTab.Home)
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

        // Like Home, this handler is remembered on currentTab, the two view models, isTwoPane and
        // parentTab. The stack lists and isStoriesPendingState are captured when the handler is
        // built, and since they are mutable objects, later changes to their contents are still
        // seen.
        NavigationBarItem(
            selected = currentTab.value == MainTab.Category,
            onClick = remember(currentTab, homeViewModel, cartViewModel, isTwoPane,parentTab) {  {
                // A tap on the tab that is already selected still calls selectTab, which decides
                // what happens then.
                selectTab(cartViewModel, homeViewModel, currentTab, tabStackHome, tabStackCategory, tabStackCart, tabStackAccount,isStoriesPendingState,isTwoPane, parentTab, MainTab.Category)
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
            onClick = remember(currentTab, homeViewModel, cartViewModel, isTwoPane,parentTab) {  {
                // Same call as the other items, differing only in MainTab.Cart as the target tab.
                selectTab(cartViewModel, homeViewModel, currentTab, tabStackHome, tabStackCategory, tabStackCart, tabStackAccount,isStoriesPendingState,isTwoPane, parentTab, MainTab.Cart)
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

        // The labels are literal strings limited to one line, so a long label is clipped instead
        // of wrapping.
        NavigationBarItem(
            selected = currentTab.value == MainTab.Account,
            onClick = remember(currentTab, homeViewModel, cartViewModel, isTwoPane,parentTab) {  {
                // The stacks are passed in the fixed order Home, Category, Cart, Account, matching
                // selectTab's parameters.
                selectTab(cartViewModel, homeViewModel, currentTab, tabStackHome, tabStackCategory, tabStackCart, tabStackAccount,isStoriesPendingState,isTwoPane, parentTab, MainTab.Account)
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

// Scaffold content: the tab host inside a surface, with the story viewer and the
// account sheet drawn on top of it.
@Composable
internal fun SharedShopScaffold(
    noBottomPadding: Boolean,
    transparentBackground: Boolean,
    homeStack: SnapshotStateList<TabRoute>,
    homeViewModel: HomeViewModel,
    accountViewModel: AccountViewModel,
    categoryStack: SnapshotStateList<TabRoute>,
    cartStack: SnapshotStateList<TabRoute>,
    accountStack: SnapshotStateList<TabRoute>,
    selectedTabState: MutableState<MainTab>,
    saveableStateHolder: SaveableStateHolder,
    homeState: State<HomeUiState>,
    isSignedIn: Boolean,
    uriHandler: UriHandler,
    categoryViewModel: CategoryViewModel,
    cartViewModel: CartViewModel,
    productListCache: MutableMap<String, ProductListViewModel>,
    onOpenLink: (String, String) -> Unit,
    orderListViewModel: OrderListViewModel,
    checkoutViewModel: CheckoutViewModel,
    storyIndexState: MutableState<Int>,
    storyVisibleState: MutableState<Boolean>,
    authSheetState: MutableState<Boolean>,
    koin: Koin,
    paddingValues: PaddingValues,
) {
    // The scaffold's bottom inset is applied unless noBottomPadding is set, in which case content
    // runs to the bottom edge.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                bottom = if (noBottomPadding) 0.dp else paddingValues.calculateBottomPadding(),
            ),
        color = if (transparentBackground) {
            // A transparent surface lets whatever is drawn behind this root show through.
            Color.Transparent
        } else {
            // This color is read from MaterialTheme, so the opaque background follows the active
            // color scheme.
            MaterialTheme.colorScheme.background
        },
    ) {
        // The overlay states are passed down as MutableState. Tab content can set them, and the
        // story viewer and sheet below react on the next recomposition. The same view-model
        // instances reach every tab.
        SharedShopTabHost(
            homeStack = homeStack,
            categoryStack = categoryStack,
            cartStack = cartStack,
            accountStack = accountStack,
            selectedTabState = selectedTabState,
            saveableStateHolder = saveableStateHolder,
            homeState = homeState,
            isSignedIn = isSignedIn,
            uriHandler = uriHandler,
            categoryViewModel = categoryViewModel,
            cartViewModel = cartViewModel,
            productListCache = productListCache,
            onOpenLink = onOpenLink,
            orderListViewModel = orderListViewModel,
            checkoutViewModel = checkoutViewModel,
            storyIndexState = storyIndexState,
            homeViewModel = homeViewModel,
            storyVisibleState = storyVisibleState,
            accountViewModel = accountViewModel,
            authSheetState = authSheetState,
            koin = koin,
        )
    }

    // Stories are only shown on the root of the home tab.
    if (
        storyVisibleState.value &&
        homeState.value.storyItems.isNotEmpty() &&
        homeStack.lastOrNull() == null &&
        selectedTabState.value == MainTab.Home
    ) {
        // Drawn after the Surface so the viewer covers the tab host. Both callbacks hide the
        // viewer and report the dismissal first; a link click then forwards the link.
        PlatformStoryViewer(
            stories = homeState.value.storyItems,
            initialIndex = storyIndexState.value,
            onDismiss = {
                storyVisibleState.value = false
                homeViewModel.onStoryDismissed()
            },
            onLinkClick = { link ->
                storyVisibleState.value = false
                homeViewModel.onStoryDismissed()
                homeViewModel.onStoryLinkClick(link)
            },
            onStoryViewed = { index ->
                homeViewModel.setStoryAsViewedInSession(index)
            },
        )
    }

    // Drawn last, so the sheet sits above both the tabs and the story viewer. Dismissing it only
    // clears the flag.
    if (authSheetState.value) {
        // The sheet gets the same accountViewModel instance that the tab host passes to the tabs,
        // so both work on one view model.
        AccountAuthBottomSheet(
            viewModel = accountViewModel,
            onDismiss = { authSheetState.value = false },
        )
    }
}

// Every tab stays composed so its state survives; only the selected one is visible and on top.
@Composable
private fun SharedShopTabHost(
    homeStack: SnapshotStateList<TabRoute>,
    categoryStack: SnapshotStateList<TabRoute>,
    cartStack: SnapshotStateList<TabRoute>,
    accountStack: SnapshotStateList<TabRoute>,
    selectedTabState: MutableState<MainTab>,
    saveableStateHolder: SaveableStateHolder,
    homeState: State<HomeUiState>,
    isSignedIn: Boolean,
    uriHandler: UriHandler,
    categoryViewModel: CategoryViewModel,
    cartViewModel: CartViewModel,
    productListCache: MutableMap<String, ProductListViewModel>,
    onOpenLink: (String, String) -> Unit,
    orderListViewModel: OrderListViewModel,
    checkoutViewModel: CheckoutViewModel,
    storyIndexState: MutableState<Int>,
    homeViewModel: HomeViewModel,
    storyVisibleState: MutableState<Boolean>,
    accountViewModel: AccountViewModel,
    authSheetState: MutableState<Boolean>,
    koin: Koin,
) {
    // The four tab boxes fill this Box and overlap exactly. The zIndex and alpha set per tab below
    // decide which one is seen.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // All tabs are composed on every pass. Without zIndex, later entries would be drawn over
        // earlier ones.
        MainTab.entries.forEach { tab ->
            val stack = stackFor(
                tab = tab,
                homeStack = homeStack,
                categoryStack = categoryStack,
                cartStack = cartStack,
                accountStack = accountStack,
            )
            // Null when the stack is empty, which stands for the tab's root screen.
            val activeRoute = stack.lastOrNull()
            // A null route still yields a key through the tab, so each tab's root gets a separate
            // key.
            val saveableKey = activeRoute.toSaveableRouteKey(tab)
            // Reading selectedTabState.value here makes a tab switch recompose this loop, so
            // visibility and stacking update together.
            val isSelected = tab == selectedTabState.value

            // Hidden tabs stay composed at alpha 0 instead of being removed, so their scroll and
            // input state survive a tab switch. zIndex 1 draws the selected tab above the others,
            // whatever its place in MainTab.entries.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(if (isSelected) 1f else 0f)
                    .alpha(if (isSelected) 1f else 0f),
                contentAlignment = Alignment.TopStart,
            ) {
                // Keyed by tab and top route, so every route of every tab gets its own saved-state
                // scope. Pushing or popping a route changes the key, and the holder keeps the
                // state of the key that left.
                saveableStateHolder.SaveableStateProvider(saveableKey) {
                    // route is null on a tab's root screen. checkoutTab is MainTab.Cart for all
                    // four tabs, while tab and route vary per pass. Every tab receives the same
                    // stacks and view models, so a screen in one tab can push onto another tab's
                    // stack.
                    TabRouteContent(
                        koin = koin,
                        tab = tab,
                        route = activeRoute,
                        homeStack = homeStack,
                        categoryStack = categoryStack,
                        cartStack = cartStack,
                        accountStack = accountStack,
                        homeViewModel = homeViewModel,
                        categoryViewModel = categoryViewModel,
                        cartViewModel = cartViewModel,
                        accountViewModel = accountViewModel,
                        startupCheckoutViewModel = checkoutViewModel,
                        startupOrderListViewModel = orderListViewModel,
                        productListCache = productListCache,
                        checkoutTab = MainTab.Cart,
                        onOpenLink = onOpenLink,
                        uriHandler = uriHandler,
                        homeUiState = homeState,
                        isSignedIn = isSignedIn,
                        selectedTabState = selectedTabState,
                        storyIndexState = storyIndexState,
                        storyViewerState = storyVisibleState,
                        authSheetState = authSheetState,
                    )
                }
            }
        }
    }
}
