package com.caltatia.sharedui.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.platform.LocalUriHandler
import com.caltatia.shared.data.network.RuntimeStorefrontController
import com.caltatia.shared.viewmodel.AccountStage
import com.caltatia.shared.viewmodel.AccountViewModel
import com.caltatia.shared.viewmodel.CartViewModel
import com.caltatia.shared.viewmodel.CategoryViewModel
import com.caltatia.shared.viewmodel.CheckoutViewModel
import com.caltatia.shared.viewmodel.HomeViewModel
import com.caltatia.shared.viewmodel.OrderListViewModel
import com.caltatia.sharedui.common.component.PlatformBottomNavigationBar
import com.caltatia.sharedui.common.component.PlatformBottomNavigationItem
import com.caltatia.sharedui.common.component.platformUsesCupertinoChrome
import com.caltatia.sharedui.common.component.platformBottomNavHeight
import com.caltatia.sharedui.common.component.rememberPlatformShareAction
import org.koin.compose.getKoin
import org.koin.compose.koinInject
import org.koin.core.scope.Scope

// Root composable of the shop: sets up the tab state, the view models and the
// per-tab back stacks, and runs the effects that keep the tabs, the cart count
// and the navigation in step.
@Composable
fun SharedShopRoot(
    paymentReturnStatus: String? = null,
    paymentReturnOrderId: Int? = null,
    onPaymentReturnConsumed: () -> Unit = {},
    onCartCountChanged: ((Int) -> Unit)? = null,
    onBottomBarVisibilityChanged: ((Int) -> Unit)? = null,
    onAuthenticationGateChanged: ((Int) -> Unit)? = null,
    onRootTabRequested: ((Int) -> Unit)? = null,
    onShareRequested: ((String, String) -> Unit)? = null,
    initialTabIndex: Int = 0,
    showBottomBar: Boolean = true,
    lockTabToInitial: Boolean = false,
    requireAuthenticationForApp: Boolean = false,
    resetActiveTabSignal: Long = 0L
) {
    // The tab index is mapped once per distinct initialTabIndex, and that initial tab then resets
    // activeTab whenever it changes.
    val initialTab = remember(initialTabIndex) { tabFromIndex(initialTabIndex) }
    var activeTab by remember(initialTab) { mutableStateOf(initialTab) }

    // Each tab keeps its own back stack. An empty stack means the tab is showing its root screen,
    // and the last element is the visible route.
    val homeStack = remember { mutableStateListOf<TabRoute>() }
    val categoryStack = remember { mutableStateListOf<TabRoute>() }
    val cartStack = remember { mutableStateListOf<TabRoute>() }
    val accountStack = remember { mutableStateListOf<TabRoute>() }
    var showStoryViewer by remember { mutableStateOf(false) }
    var cartCount by remember { mutableStateOf(0) }
    var isAuthenticationBlockedTemporarily by remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current
    val shareAction = rememberPlatformShareAction()
    // A share callback from the host takes priority over the platform share action.
    val platformShareAction = onShareRequested ?: shareAction

    fun stackFor(tab: MainTab): SnapshotStateList<TabRoute> = when (tab) {
        MainTab.Home -> homeStack
        MainTab.Category -> categoryStack
        MainTab.Cart -> cartStack
        MainTab.Account -> accountStack
    }

    // When lockTabToInitial is set, every tab request falls back to the initial tab, so the bottom
    // bar and back handling cannot leave it.
    fun switchTab(tab: MainTab) {
        activeTab = if (lockTabToInitial) initialTab else tab
    }

    val homeViewModel: HomeViewModel = koinInject()
    val homeState by homeViewModel.state.collectAsState()
    val categoryViewModel: CategoryViewModel = koinInject()

    val cartViewModel: CartViewModel = koinInject()
    val cartState by cartViewModel.uiState.collectAsState()

    val accountViewModel: AccountViewModel = koinInject()
    val accountState by accountViewModel.state.collectAsState()

    val orderListViewModel: OrderListViewModel = koinInject()
    val checkoutViewModel: CheckoutViewModel = koinInject()

    val storefrontState by koinInject<RuntimeStorefrontController>().state.collectAsState()

    val koin = getKoin()
    val tabSaveableStateHolder = rememberSaveableStateHolder()
    // Koin scopes keyed by route. They belong to this composable and are closed when it leaves
    // composition.
    val tabScopes = remember { mutableMapOf<TabRoute, Scope>() }

    // The view models are cleared only when this root leaves composition, not when tabs switch, so
    // each tab's state survives switching.
    DisposableEffect(homeViewModel) {
        onDispose { homeViewModel.clear() }
    }
    DisposableEffect(categoryViewModel) {
        onDispose { categoryViewModel.clear() }
    }
    DisposableEffect(cartViewModel) {
        onDispose { cartViewModel.clear() }
    }
    DisposableEffect(accountViewModel) {
        onDispose { accountViewModel.clear() }
    }
    DisposableEffect(orderListViewModel) {
        onDispose { orderListViewModel.clear() }
    }
    DisposableEffect(checkoutViewModel) {
        onDispose { checkoutViewModel.clear() }
    }
    // Closes every per-route scope and then empties the map, so none is reused after disposal.
    DisposableEffect(Unit) {
        onDispose {
            tabScopes.values.forEach { it.close() }
            tabScopes.clear()
        }
    }

    // Null means the active tab is at its root.
    val currentRoute = stackFor(activeTab).lastOrNull()
    // The home root shows a full loading state while every primary section is still loading
    val isHomeRootLoading =
        activeTab == MainTab.Home &&
            currentRoute == null &&
            homeState.storiesLoading &&
            homeState.newArrivalsLoading &&
            homeState.appOffersLoading &&
            homeState.featuredLoading &&
            homeState.onSalesLoading
    // Checkout, address editing and order details take over the screen, so the navigation chrome
    // is hidden while any of them is on top.
    val isSubRouteActiveGlobal = currentRoute is TabRoute.Checkout ||
        currentRoute is TabRoute.AddressEdit ||
        currentRoute is TabRoute.OrderDetails
    // The shell flag ignores showBottomBar and is reported to the host. showNativeNavigation adds
    // showBottomBar and controls only the bar drawn here.
    val showNativeNavigationShell = !showStoryViewer &&
        !isHomeRootLoading &&
        !isSubRouteActiveGlobal
    val showNativeNavigation = showBottomBar &&
        !showStoryViewer &&
        !isHomeRootLoading &&
        !isSubRouteActiveGlobal

    val isIos = remember { platformUsesCupertinoChrome() }

    val accountStage = accountState.stage
    val userDetails = accountState.userDetails
    // Recomputed only when the stage or the user details change. ChangeLanguage counts as signed
    // in only when user details are present, because that stage can be reached without a session.
    val isAuthenticatedForApp = remember(accountStage, userDetails) {
        when (accountState.stage) {
            AccountStage.LoggedIn,
            AccountStage.EditProfile,
            AccountStage.AccountSettings,
            AccountStage.ViewWalletTransactions -> true

            AccountStage.ChangeLanguage -> accountState.userDetails != null

            else -> false
        }
    }
    val shouldEnforceAuthenticationForApp = requireAuthenticationForApp && !isAuthenticatedForApp

    // The auth gate wins over the lock. It sets activeTab directly instead of calling switchTab,
    // so it can force the Account tab even when the tab is locked to another one.
    LaunchedEffect(shouldEnforceAuthenticationForApp, initialTab, lockTabToInitial) {
        if (shouldEnforceAuthenticationForApp) {
            activeTab = MainTab.Account
        } else if (lockTabToInitial) {
            activeTab = initialTab
        }
    }

    LaunchedEffect(cartState.cartItemCount) {
        onCartCountChanged?.invoke(cartState.cartItemCount)
    }

    // The cart is revalidated each time the Cart tab root becomes visible, including on returns
    // from a pushed route.
    LaunchedEffect(activeTab, currentRoute) {
        if (activeTab == MainTab.Cart && currentRoute == null) {
            cartViewModel.validateCart()
        }
    }

    // Revision 0 is the starting value, so only later storefront changes trigger a forced refresh
    // of home, categories and cart.
    LaunchedEffect(storefrontState.revision) {
        if (storefrontState.revision > 0L) {
            homeViewModel.refresh(true)
            categoryViewModel.refresh(true)
            cartViewModel.refresh()
        }
    }

    // The host receives 1 or 0 rather than a Boolean. The bar is reported hidden while the auth
    // gate is active, even if the shell would show.
    LaunchedEffect(showNativeNavigationShell, shouldEnforceAuthenticationForApp) {
        onBottomBarVisibilityChanged?.invoke(
            if (showNativeNavigationShell && !shouldEnforceAuthenticationForApp) 1 else 0
        )
    }

    LaunchedEffect(shouldEnforceAuthenticationForApp) {
        onAuthenticationGateChanged?.invoke(if (shouldEnforceAuthenticationForApp) 1 else 0)
    }

    // This runs once for each distinct signal value. The host must send a new positive value each
    // time, because repeating the same value does nothing. The reset pops the active tab to its
    // root.
    LaunchedEffect(resetActiveTabSignal) {
        if (resetActiveTabSignal > 0L) {
            stackFor(activeTab).clear()
            if (activeTab == MainTab.Account) {
                accountViewModel.refresh()
            }
            if (activeTab == MainTab.Home && showStoryViewer) {
                showStoryViewer = false
                homeViewModel.persistViewedStories()
            }
        }
    }

    // A non-blank status opens checkout on the Cart tab. An existing checkout on top is replaced
    // rather than stacked, so repeated returns do not pile up entries. When the tab is locked, the
    // route is still pushed onto the cart stack but the locked tab stays visible.
    LaunchedEffect(paymentReturnStatus, paymentReturnOrderId) {
        if (!paymentReturnStatus.isNullOrBlank()) {
            switchTab(MainTab.Cart)
            val checkoutRoute = TabRoute.Checkout(paymentReturnStatus, paymentReturnOrderId)
            if (cartStack.lastOrNull() is TabRoute.Checkout) {
                cartStack[cartStack.lastIndex] = checkoutRoute
            } else {
                cartStack.add(checkoutRoute)
            }
            // The host is told the return was handled so it can clear the parameters and avoid
            // reopening checkout.
            onPaymentReturnConsumed()
        }
    }

    val currentStack = stackFor(activeTab)
    // Back is handled in this order: close the story viewer, then pop the active stack, then go to
    // Home. The last step is skipped when the tab is locked or Home is already active, so the
    // system handles back there.
    val canGoBack = showStoryViewer ||
        currentStack.isNotEmpty() ||
        (!lockTabToInitial && activeTab != MainTab.Home)
    BackHandler(enabled = canGoBack) {
        when {
            showStoryViewer -> {
                showStoryViewer = false
                // Closing the viewer by back also stores which stories were seen, matching the
                // reset path above.
                homeViewModel.persistViewedStories()
            }

            currentStack.isNotEmpty() -> currentStack.removeAt(currentStack.lastIndex)

            else -> switchTab(MainTab.Home)
        }
    }

    // Navigation events from home are collected for as long as this composable lives. Collection
    // restarts if the view model or the uri handler changes.
    LaunchedEffect(homeViewModel, uriHandler) {
        homeViewModel.navigationEvent.collect { event ->
            handleHomeNavigation(
                event = event,
                uriHandler = uriHandler,
                homeStack = homeStack,
                categoryStack = categoryStack,
                cartStack = cartStack,
                accountStack = accountStack
            )
        }
    }

    Scaffold(
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets.systemBars,
        bottomBar = {
            if (showNativeNavigation && !shouldEnforceAuthenticationForApp) {
                // The Cupertino bar gets a platform minimum height. The Material bar uses its
                // default size.
                if (platformUsesCupertinoChrome()) {
                    PlatformBottomNavigationBar(
                        modifier = Modifier
                            .heightIn(min = platformBottomNavHeight())
                    ) {
                        PlatformBottomNavigationItem(
                            selected = activeTab == MainTab.Home,
                            onClick = { switchTab(MainTab.Home) },
                            icon = sharedIcon(SharedUiIconKey.Home),
                            iconActive = sharedIcon(SharedUiIconKey.HomeActive),
                            label = stringResource(sharedUiStrings.home)
                        )
                        PlatformBottomNavigationItem(
                            selected = activeTab == MainTab.Category,
                            onClick = { switchTab(MainTab.Category) },
                            icon = sharedIcon(SharedUiIconKey.Category),
                            iconActive = sharedIcon(SharedUiIconKey.CategoryActive),
                            label = stringResource(sharedUiStrings.category)
                        )
                        PlatformBottomNavigationItem(
                            selected = activeTab == MainTab.Cart,
                            onClick = { switchTab(MainTab.Cart) },
                            icon = sharedIcon(SharedUiIconKey.Cart),
                            iconActive = sharedIcon(SharedUiIconKey.CartActive),
                            label = stringResource(sharedUiStrings.cart)
                        )
                        PlatformBottomNavigationItem(
                            selected = activeTab == MainTab.Account,
                            onClick = { switchTab(MainTab.Account) },
                            icon = sharedIcon(SharedUiIconKey.Account),
                            iconActive = sharedIcon(SharedUiIconKey.AccountActive),
                            label = stringResource(sharedUiStrings.account)
                        )
                    }
                } else {
                    PlatformBottomNavigationBar {
                        PlatformBottomNavigationItem(
                            selected = activeTab == MainTab.Home,
                            onClick = { switchTab(MainTab.Home) },
                            icon = sharedIcon(SharedUiIconKey.Home),
                            iconActive = sharedIcon(SharedUiIconKey.HomeActive),
                            label = stringResource(sharedUiStrings.home)
                        )
                        PlatformBottomNavigationItem(
                            selected = activeTab == MainTab.Category,
                            onClick = { switchTab(MainTab.Category) },
                            icon = sharedIcon(SharedUiIconKey.Category),
                            iconActive = sharedIcon(SharedUiIconKey.CategoryActive),
                            label = stringResource(sharedUiStrings.category)
                        )
                        PlatformBottomNavigationItem(
                            selected = activeTab == MainTab.Cart,
                            onClick = { switchTab(MainTab.Cart) },
                            icon = sharedIcon(SharedUiIconKey.Cart),
                            iconActive = sharedIcon(SharedUiIconKey.CartActive),
                            label = stringResource(sharedUiStrings.cart)
                        )
                        PlatformBottomNavigationItem(
                            selected = activeTab == MainTab.Account,
                            onClick = { switchTab(MainTab.Account) },
                            icon = sharedIcon(SharedUiIconKey.Account),
                            iconActive = sharedIcon(SharedUiIconKey.AccountActive),
                            label = stringResource(sharedUiStrings.account)
                        )
                    }
                }
            }
        }
    ) { innerPadding ->
        val topRoute = stackFor(activeTab).lastOrNull()
        // The saved-state key combines the tab and its top route, so each screen keeps its own
        // scroll and input state. For example, the Cart tab with an empty stack gives the key
        // "Cart-root".
        tabSaveableStateHolder.SaveableStateProvider(key = "${activeTab.name}-${topRoute ?: "root"}") {
            Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
                when (activeTab) {
                    MainTab.Home -> HomeScreen(
                        state = homeState,
                        actions = homeViewModel,
                        onShareUrl = platformShareAction,
                        onShowStoryViewer = { showStoryViewer = true },
                        cartCount = cartCount,
                        showStoryViewer = showStoryViewer,
                        modifier = Modifier.fillMaxSize()
                    )

                    MainTab.Category -> CategoryScreen(
                        viewModel = categoryViewModel,
                        cartCount = cartCount,
                        modifier = Modifier.fillMaxSize()
                    )

                    MainTab.Cart -> CartScreen(
                        viewModel = cartViewModel,
                        cartCount = cartCount,
                        modifier = Modifier.fillMaxSize()
                    )

                    MainTab.Account -> AccountScreen(
                        actions = accountViewModel,
                        cartCount = cartCount,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}
