package com.caltatia.sharedui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.caltatia.shared.viewmodel.AccountViewModel
import com.caltatia.shared.viewmodel.CartScreenUiState
import com.caltatia.shared.viewmodel.CartViewModel
import com.caltatia.shared.viewmodel.CheckoutViewModel
import com.caltatia.shared.viewmodel.HomeViewModel
import com.caltatia.sharedui.common.component.platformAccountTabIcon
import com.caltatia.sharedui.common.component.platformCartTabIcon
import com.caltatia.sharedui.common.component.platformCategoryTabIcon
import com.caltatia.sharedui.common.component.platformHomeTabIcon
import org.jetbrains.compose.resources.stringResource

/**
 * Reading .value during composition makes the caller recompose when the tab changes.
 */
private fun currentTab(state: MutableState<MainTab>) = state.value

private fun isStoriesPending(state: MutableState<Boolean>) = state.value

private fun setStoriesPending(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun pendingCount(state: MutableState<Int>) = state.value

private fun setPendingCount(
    state: MutableState<Int>,
    value: Int,
) {
    state.value = value
}

private fun isFlagSet(state: MutableState<Boolean>) = state.value

private fun setFlag(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun stackFor(
    homeStack: SnapshotStateList<TabRoute>,
    categoryStack: SnapshotStateList<TabRoute>,
    cartStack: SnapshotStateList<TabRoute>,
    accountStack: SnapshotStateList<TabRoute>,
    tab: MainTab
): SnapshotStateList<TabRoute> =
    when (tab) {
        MainTab.Home -> homeStack
        MainTab.Category -> categoryStack
        MainTab.Cart -> cartStack
        MainTab.Account -> accountStack
    }

internal fun pushToTab(
    homeStack: SnapshotStateList<TabRoute>,
    categoryStack: SnapshotStateList<TabRoute>,
    cartStack: SnapshotStateList<TabRoute>,
    accountStack: SnapshotStateList<TabRoute>,
    tab: MainTab,
    route: TabRoute,
) {
    stackFor(homeStack, categoryStack, cartStack, accountStack, tab).add(route)
}

private fun popFromTab(
    homeStack: SnapshotStateList<TabRoute>,
    categoryStack: SnapshotStateList<TabRoute>,
    cartStack: SnapshotStateList<TabRoute>,
    accountStack: SnapshotStateList<TabRoute>,
    tab: MainTab
) {
    val stack = stackFor(homeStack, categoryStack, cartStack, accountStack, tab)
    // Popping an empty stack is a no-op, so a stray back event on a root screen is harmless.
    if (stack.isNotEmpty()) {
        stack.removeAt(stack.lastIndex)
    }
}

private fun switchTab(
    isTwoPane: Boolean,
    parentTab: MainTab,
    currentTabState: MutableState<MainTab>,
    tab: MainTab
) {
    // In two-pane mode a tab change only takes effect when it targets parentTab. Any other tab is
    // silently ignored here, so cross-pane switches must go through another path, such as
    // onOpenTab.
    if (!isTwoPane || tab == parentTab) {
        setCurrentTab(currentTabState, tab)
    }
}

private fun selectTab(
    cartViewModel: CartViewModel,
    homeViewModel: HomeViewModel,
    currentTabState: MutableState<MainTab>,
    homeStack: SnapshotStateList<TabRoute>,
    categoryStack: SnapshotStateList<TabRoute>,
    cartStack: SnapshotStateList<TabRoute>,
    accountStack: SnapshotStateList<TabRoute>,
    isStoriesPendingState: MutableState<Boolean>,
    isTwoPane: Boolean,
    parentTab: MainTab,
    tab: MainTab,
) {
    // Cart validation runs on every Cart tap, including a reselect of an already active Cart tab,
    // and before any stack or tab change.
    if (tab == MainTab.Cart) {
        cartViewModel.validateCart()
    }
    // Reselecting the active tab pops it to its root by clearing its whole stack, and does not
    // switch tabs. The early return keeps switchTab from running.
    if (tab == currentTab(currentTabState)) {
        val stack = stackFor(homeStack, categoryStack, cartStack, accountStack, tab)
        stack.clear()
        // A Home reselect also dismisses pending stories and persists them as viewed, the same as
        // the first back press on Home.
        if (tab == MainTab.Home && isStoriesPending(isStoriesPendingState)) {
            setStoriesPending(isStoriesPendingState, false)
            homeViewModel.persistViewedStories()
        }
        return
    }
    switchTab(isTwoPane, parentTab, currentTabState, tab)
}

private fun openAccountAfterCheckoutSuccess(
    checkoutViewModel: CheckoutViewModel,
    cartStack: SnapshotStateList<TabRoute>,
    checkoutStack: SnapshotStateList<TabRoute>,
    accountViewModel: AccountViewModel,
    isTwoPane: Boolean,
    onOpenTab: ((Int) -> Unit)?,
    parentTab: MainTab,
    currentTabState: MutableState<MainTab>,
) {
    // Order status is reset before the stacks are cleared and the account is refreshed, so the
    // Account tab opens on fresh data with no checkout screens left behind.
    checkoutViewModel.resetOrderStatus()
    cartStack.clear()
    checkoutStack.clear()
    accountViewModel.refresh()
    // In two-pane mode the Account tab is opened by the host through its ordinal. If onOpenTab is
    // null, the stacks are still cleared but no tab opens.
    if (isTwoPane) {
        onOpenTab?.invoke(MainTab.Account.ordinal)
        return
    }
    // Here isTwoPane is false, so switchTab always sets Account as the current tab.
    switchTab(isTwoPane, parentTab, currentTabState, MainTab.Account)
}

private fun homeBackPressed(
    homeViewModel: HomeViewModel,
    currentStack: SnapshotStateList<TabRoute>,
    isStoriesPendingState: MutableState<Boolean>,
    currentTabState: MutableState<MainTab>,
    homeStack: SnapshotStateList<TabRoute>,
    categoryStack: SnapshotStateList<TabRoute>,
    cartStack: SnapshotStateList<TabRoute>,
    accountStack: SnapshotStateList<TabRoute>,
    isTwoPane: Boolean,
    parentTab: MainTab,
) {
    // Back handling goes in strict priority order: pending stories first, then one pop of the
    // current tab's stack, then a jump to Home. On Home with an empty stack and no pending
    // stories, nothing happens.
    when {
        isStoriesPending(isStoriesPendingState) -> {
            setStoriesPending(isStoriesPendingState, false)
            homeViewModel.persistViewedStories()
        }

        // The emptiness check uses currentStack, but the pop targets the stack that stackFor picks
        // for the current tab.
        currentStack.isNotEmpty() ->
            popFromTab(homeStack, categoryStack, cartStack, accountStack, currentTab(currentTabState))

        currentTab(currentTabState) != MainTab.Home ->
            switchTab(isTwoPane, parentTab, currentTabState, MainTab.Home)
    }
}

@Composable
internal fun RowScope.sharedShopBottomTabs(
    cartViewModel: CartViewModel,
    currentTabState: MutableState<MainTab>,
    homeViewModel: HomeViewModel,
    isTwoPane: Boolean,
    parentTab: MainTab,
    homeStack: SnapshotStateList<TabRoute>,
    categoryStack: SnapshotStateList<TabRoute>,
    cartStack: SnapshotStateList<TabRoute>,
    accountStack: SnapshotStateList<TabRoute>,
    isStoriesPendingState: MutableState<Boolean>,
    cartState: State<CartScreenUiState>,
) {
    // The click lambda is cached only on the listed keys. The stack lists and
    // isStoriesPendingState are captured from the composition that created it.
    CupertinoTabItem(
        selected = currentTab(currentTabState) == MainTab.Home,
        label = stringResource(MainTab.Home.title),
        icon = platformHomeTabIcon(currentTab(currentTabState) == MainTab.Home),
        onClick = remember(cartViewModel, currentTabState, homeViewModel, isTwoPane, parentTab) {
            {
                selectTab(
                    cartViewModel = cartViewModel,
                    homeViewModel = homeViewModel,
                    currentTabState = currentTabState,
                    homeStack = homeStack,
                    categoryStack = categoryStack,
                    cartStack = cartStack,
                    accountStack = accountStack,
                    isStoriesPendingState = isStoriesPendingState,
                    isTwoPane = isTwoPane,
                    parentTab = parentTab,
                    tab = MainTab.Home,
                )
            }
        },
    )
    CupertinoTabItem(
        selected = currentTab(currentTabState) == MainTab.Category,
        label = stringResource(MainTab.Category.title),
        icon = platformCategoryTabIcon(currentTab(currentTabState) == MainTab.Category),
        onClick = remember(cartViewModel, currentTabState, homeViewModel, isTwoPane, parentTab) {
            {
                selectTab(
                    cartViewModel = cartViewModel,
                    homeViewModel = homeViewModel,
                    currentTabState = currentTabState,
                    homeStack = homeStack,
                    categoryStack = categoryStack,
                    cartStack = cartStack,
                    accountStack = accountStack,
                    isStoriesPendingState = isStoriesPendingState,
                    isTwoPane = isTwoPane,
                    parentTab = parentTab,
                    tab = MainTab.Category,
                )
            }
        },
    )
    CupertinoTabItem(
        selected = currentTab(currentTabState) == MainTab.Cart,
        label = stringResource(MainTab.Cart.title),
        icon = platformCartTabIcon(currentTab(currentTabState) == MainTab.Cart),
        badgeCount = cartUiState(cartState).cartItemCount,
        onClick = remember(cartViewModel, currentTabState, homeViewModel, isTwoPane, parentTab) {
            {
                selectTab(
                    cartViewModel = cartViewModel,
                    homeViewModel = homeViewModel,
                    currentTabState = currentTabState,
                    homeStack = homeStack,
                    categoryStack = categoryStack,
                    cartStack = cartStack,
                    accountStack = accountStack,
                    isStoriesPendingState = isStoriesPendingState,
                    isTwoPane = isTwoPane,
                    parentTab = parentTab,
                    tab = MainTab.Cart,
                )
            }
        },
    )
    CupertinoTabItem(
        selected = currentTab(currentTabState) == MainTab.Account,
        label = stringResource(MainTab.Account.title),
        icon = platformAccountTabIcon(currentTab(currentTabState) == MainTab.Account),
        onClick = remember(cartViewModel, currentTabState, homeViewModel, isTwoPane, parentTab) {
            {
                selectTab(
                    cartViewModel = cartViewModel,
                    homeViewModel = homeViewModel,
                    currentTabState = currentTabState,
                    homeStack = homeStack,
                    categoryStack = categoryStack,
                    cartStack = cartStack,
                    accountStack = accountStack,
                    isStoriesPendingState = isStoriesPendingState,
                    isTwoPane = isTwoPane,
                    parentTab = parentTab,
                    tab = MainTab.Account,
                )
            }
        },
    )
}
