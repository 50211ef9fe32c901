/*
 * Hosts the shop's four-tab shell in Compose. Each tab (Home, Category, Cart, Account) owns a
 * SnapshotStateList of TabRoute used as a back stack: an empty list means the tab shows its root
 * screen, and the last element is the screen on top. SharedShopRoot injects the long-lived view
 * models through Koin and derives the bottom bar visibility and the sign-in gate from account and
 * home state. It also reacts to host signals such as payment returns and tab resets by editing
 * those stacks. TabRouteContent maps the active tab and its top route to a screen, and hands that
 * screen callbacks that push or pop through pushRoute and popRoute, while tab taps go through
 * selectTab and the badge helpers draw the cart count.
 */
package com.caltatia.sharedui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.caltatia.shared.data.model.Link
import com.caltatia.shared.data.model.StoryItem
import com.caltatia.shared.data.network.RuntimeStorefrontController
import com.caltatia.shared.viewmodel.AccountStage
import com.caltatia.shared.viewmodel.AccountViewModel
import com.caltatia.shared.viewmodel.AddressViewModel
import com.caltatia.shared.viewmodel.CartScreenUiState
import com.caltatia.shared.viewmodel.CartViewModel
import com.caltatia.shared.viewmodel.CategoryViewModel
import com.caltatia.shared.viewmodel.CheckoutViewModel
import com.caltatia.shared.viewmodel.HomeUiState
import com.caltatia.shared.viewmodel.HomeViewModel
import com.caltatia.shared.viewmodel.OrderDetailsViewModel
import com.caltatia.shared.viewmodel.OrderListViewModel
import com.caltatia.shared.viewmodel.ProductDetailViewModel
import com.caltatia.shared.viewmodel.ProductListViewModel
import com.caltatia.shared.viewmodel.ReviewViewModel
import com.caltatia.sharedui.account.AccountScreen
import com.caltatia.sharedui.address.AddEditAddressScreen
import com.caltatia.sharedui.address.AddressListScreen
import com.caltatia.sharedui.cart.CartScreen
import com.caltatia.sharedui.category.CategoryScreen
import com.caltatia.sharedui.checkout.CheckoutScreen
import com.caltatia.sharedui.common.component.PlatformBottomNavigationBar
import com.caltatia.sharedui.common.component.PlatformBottomNavigationItem
import com.caltatia.sharedui.common.component.platformAccountTabIcon
import com.caltatia.sharedui.common.component.platformBottomNavHeight
import com.caltatia.sharedui.common.component.platformCartTabIcon
import com.caltatia.sharedui.common.component.platformCategoryTabIcon
import com.caltatia.sharedui.common.component.platformHomeTabIcon
import com.caltatia.sharedui.common.component.platformUsesCupertinoChrome
import com.caltatia.sharedui.common.component.rememberPlatformShareAction
import com.caltatia.sharedui.home.HomeScreen
import com.caltatia.sharedui.orders.OrderDetailsScreen
import com.caltatia.sharedui.orders.OrderListScreen
import com.caltatia.sharedui.products.ProductDetailScreen
import com.caltatia.sharedui.products.ProductListScreen
import com.caltatia.sharedui.review.ReviewListScreen
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.getKoin
import org.koin.compose.koinInject
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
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
    // Keyed on initialTabIndex, so a new index from the host maps to a new MainTab. For example, 2
    // gives Cart, and 9 or -1 fall back to Home. Because the next line is keyed on this value, the
    // new tab also replaces whatever activeTab held.
    val initialTab = remember(initialTabIndex) { tabFromIndex(initialTabIndex) }
    // The MutableState object itself is kept, not just its value, because the same holder is
    // passed to the scaffold as selectedTabState. A write from either side therefore switches the
    // tab for both.
    val activeTabState = remember(initialTab) { mutableStateOf(initialTab) }
    var activeTab by activeTabState

    // The four back stacks are remembered without keys. They survive tab switches and changes of
    // initialTabIndex, and each one keeps its routes while another tab is shown.
    val homeStack = remember { mutableStateListOf<TabRoute>() }
    val categoryStack = remember { mutableStateListOf<TabRoute>() }
    val cartStack = remember { mutableStateListOf<TabRoute>() }
    val accountStack = remember { mutableStateListOf<TabRoute>() }
    // Whether the full-screen story viewer is open. It is kept as a state object so the scaffold
    // and TabRouteContent can open it, while BackHandler and the reset signal here close it.
    val showStoryViewerState = remember { mutableStateOf(false) }
    var showStoryViewer by showStoryViewerState
    // Position in homeState.storyItems at which the viewer opens. TabRouteContent's onStoryClick
    // writes it just before it sets the viewer flag to true.
    val storyIndexState = remember { mutableStateOf(0) }
    // Set by a screen whose action needs a signed-in user; shows the sign-in sheet until dismissed.
    val authSheetState = remember { mutableStateOf(false) }
    var cartCount by remember { mutableStateOf(0) }
    var isAuthenticationBlockedTemporarily by remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current
    val shareAction = rememberPlatformShareAction()
    // A share callback supplied by the host takes precedence; the platform share action is used
    // only when onShareRequested is null.
    val platformShareAction = onShareRequested ?: shareAction

    // Local lookup from tab to its stack. It returns the live list, not a copy, so callers that
    // add, remove or clear edit the tab's history directly.
    fun stackFor(tab: MainTab): SnapshotStateList<TabRoute> = when (tab) {
        MainTab.Home -> homeStack
        MainTab.Category -> categoryStack
        MainTab.Cart -> cartStack
        MainTab.Account -> accountStack
    }

    // When lockTabToInitial is set, every request collapses to initialTab. Bottom bar taps, the
    // back fallback to Home and the payment-return jump to Cart then all leave the tab unchanged.
    fun switchTab(tab: MainTab) {
        activeTab = if (lockTabToInitial) initialTab else tab
    }

    // These view models come from Koin once per composition of the root. Each one is cleared by a
    // matching DisposableEffect below when the root leaves composition.
    val homeViewModel: HomeViewModel = koinInject()
    // The State holder is kept alongside the delegated value because TabRouteContent reads
    // homeUiState.value inside a remembered callback, and so needs the live holder rather than a
    // snapshot.
    val homeStateHolder = homeViewModel.state.collectAsState()
    val homeState by homeStateHolder
    val categoryViewModel: CategoryViewModel = koinInject()

    val cartViewModel: CartViewModel = koinInject()
    val cartState by cartViewModel.uiState.collectAsState()

    val accountViewModel: AccountViewModel = koinInject()
    val accountState by accountViewModel.state.collectAsState()

    val orderListViewModel: OrderListViewModel = koinInject()
    val checkoutViewModel: CheckoutViewModel = koinInject()

    // Only revision is read from the storefront controller's state; the effect further down
    // refreshes data whenever it changes.
    val storefrontState by koinInject<RuntimeStorefrontController>().state.collectAsState()

    // The Koin instance is handed down so TabRouteContent can create ProductListViewModel
    // instances on demand with route arguments.
    val koin = getKoin()
    val tabSaveableStateHolder = rememberSaveableStateHolder()
    // Koin scopes held per route. The Unit-keyed effect below closes every one of them and empties
    // the map when the root is disposed.
    val tabScopes = remember { mutableMapOf<TabRoute, Scope>() }
    // Product list view models cached by their route args (see TabRouteContent).
    val productListCache = remember { mutableMapOf<String, ProductListViewModel>() }

    // Each effect is keyed on its view model. Clear runs when the root leaves composition, and
    // also for the old instance if a recomposition ever receives a different one.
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
    // The lambda's result is the disposer built over the cache map, so Compose invokes its dispose
    // step, with the map, when the root leaves composition.
    DisposableEffect(productListCache) { ProductListViewModelCacheDisposer(productListCache) }
    // Keyed on Unit, so the block registers once and runs its onDispose only when the root itself
    // is removed.
    DisposableEffect(Unit) {
        onDispose {
            tabScopes.values.forEach { it.close() }
            tabScopes.clear()
        }
    }

    // Null means the active tab is at its root screen; otherwise this is the route on top of that
    // tab's stack.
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
    // Checkout, address editing and order details are treated as full-screen flows whichever tab
    // hosts them. While one is on top, both visibility flags below are false.
    val isSubRouteActiveGlobal = currentRoute is TabRoute.Checkout ||
        currentRoute is TabRoute.AddressEdit ||
        currentRoute is TabRoute.OrderDetails
    // The shell flag ignores showBottomBar. It is the value reported to the host, so the host
    // learns when a bar would be appropriate even when this composable draws none.
    val showNativeNavigationShell = !showStoryViewer &&
        !isHomeRootLoading &&
        !isSubRouteActiveGlobal
    // This flag additionally requires showBottomBar and decides whether this Scaffold draws its
    // own bar.
    val showNativeNavigation = showBottomBar &&
        !showStoryViewer &&
        !isHomeRootLoading &&
        !isSubRouteActiveGlobal

    val isIos = remember { platformUsesCupertinoChrome() }

    val accountStage = accountState.stage
    val userDetails = accountState.userDetails
    // Counts as signed in for the LoggedIn, EditProfile, AccountSettings and
    // ViewWalletTransactions stages. ChangeLanguage counts only if user details are loaded, so a
    // guest changing the language stays outside the gate. Any other stage gives false.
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
    // The gate applies only when the host asks for it with requireAuthenticationForApp; otherwise
    // it is false whatever the account stage.
    val shouldEnforceAuthenticationForApp = requireAuthenticationForApp && !isAuthenticatedForApp

    // Assigns activeTab directly instead of calling switchTab, so the gate can force Account even
    // when the tab is locked. When the gate lifts, a locked root returns to initialTab, while an
    // unlocked root stays on Account.
    LaunchedEffect(shouldEnforceAuthenticationForApp, initialTab, lockTabToInitial) {
        if (shouldEnforceAuthenticationForApp) {
            activeTab = MainTab.Account
        } else if (lockTabToInitial) {
            activeTab = initialTab
        }
    }

    // Runs once on first composition with the current count, then again on every change of
    // cartItemCount.
    LaunchedEffect(cartState.cartItemCount) {
        onCartCountChanged?.invoke(cartState.cartItemCount)
    }

    // Validates whenever the cart root becomes visible. That includes entering the Cart tab, and
    // popping back to the cart root from checkout or product detail, since both change
    // currentRoute to null.
    LaunchedEffect(activeTab, currentRoute) {
        if (activeTab == MainTab.Cart && currentRoute == null) {
            cartViewModel.validateCart()
        }
    }

    // A revision of 0 means no storefront change has happened yet. Each later value refreshes home
    // and categories with true and reloads the cart once.
    LaunchedEffect(storefrontState.revision) {
        if (storefrontState.revision > 0L) {
            homeViewModel.refresh(true)
            categoryViewModel.refresh(true)
            cartViewModel.refresh()
        }
    }

    // Reports 1 only when the shell is visible and the sign-in gate is not enforcing; otherwise it
    // reports 0.
    LaunchedEffect(showNativeNavigationShell, shouldEnforceAuthenticationForApp) {
        onBottomBarVisibilityChanged?.invoke(
            if (showNativeNavigationShell && !shouldEnforceAuthenticationForApp) 1 else 0
        )
    }

    // Reports 1 while the gate is enforcing and 0 otherwise. It fires on first composition and on
    // each change.
    LaunchedEffect(shouldEnforceAuthenticationForApp) {
        onAuthenticationGateChanged?.invoke(if (shouldEnforceAuthenticationForApp) 1 else 0)
    }

    // Acts as a counter from the host. Each new positive value pops the active tab to its root,
    // and 0 is ignored. Sending the same value twice does nothing, because the effect key is
    // unchanged.
    LaunchedEffect(resetActiveTabSignal) {
        if (resetActiveTabSignal > 0L) {
            stackFor(activeTab).clear()
            if (activeTab == MainTab.Account) {
                accountViewModel.refresh()
            }
            // The story viewer belongs to the Home root, so a Home reset also closes it and saves
            // which stories were viewed.
            if (activeTab == MainTab.Home && showStoryViewer) {
                showStoryViewer = false
                homeViewModel.persistViewedStories()
            }
        }
    }

    // A null or blank status is ignored. Otherwise the root moves to Cart, or stays on initialTab
    // when locked, and puts a Checkout carrying the status and order id on the cart stack.
    LaunchedEffect(paymentReturnStatus, paymentReturnOrderId) {
        if (!paymentReturnStatus.isNullOrBlank()) {
            switchTab(MainTab.Cart)
            val checkoutRoute = TabRoute.Checkout(paymentReturnStatus, paymentReturnOrderId)
            // Replaces a Checkout already on top instead of pushing a second one. For example,
            // [ProductDetail, Checkout()] becomes [ProductDetail, Checkout(status, id)], so back
            // still leaves checkout in one step.
            if (cartStack.lastOrNull() is TabRoute.Checkout) {
                cartStack[cartStack.lastIndex] = checkoutRoute
            } else {
                cartStack.add(checkoutRoute)
            }
            // Tells the host the return was handled. Even if the host passes the same values
            // again, the effect does not rerun, because its keys are unchanged.
            onPaymentReturnConsumed()
        }
    }

    val currentStack = stackFor(activeTab)
    // Back is enabled while the story viewer is open, while the active tab has pushed routes, or
    // while an unlocked root is on a tab other than Home. For a locked Cart root with an empty
    // stack and no stories, it is disabled and back goes to the platform.
    val canGoBack = showStoryViewer ||
        currentStack.isNotEmpty() ||
        (!lockTabToInitial && activeTab != MainTab.Home)
    BackHandler(enabled = canGoBack) {
        // The order matters: the story viewer closes first, then one route is popped, and only at
        // an empty stack does back fall back to the Home tab.
        when {
            showStoryViewer -> {
                showStoryViewer = false
                homeViewModel.persistViewedStories()
            }

            currentStack.isNotEmpty() -> currentStack.removeAt(currentStack.lastIndex)

            else -> switchTab(MainTab.Home)
        }
    }

    // The collector lives for as long as homeViewModel and uriHandler stay the same. Each
    // navigation event is handed, together with all four live stacks, to handleHomeNavigation.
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

    // The bar is drawn only when showNativeNavigation holds and the sign-in gate is off, so a
    // signed-out user kept on Account cannot tap away.
    Scaffold(
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets.systemBars,
        bottomBar = {
            if (showNativeNavigation && !shouldEnforceAuthenticationForApp) {
                // Both branches build the same four items; the Cupertino branch only adds a
                // minimum height taken from platformBottomNavHeight().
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
                        // The cart badge uses the count from the cart state;
                        // TabIconWithBadge-style badges hide a count of 0.
                        PlatformBottomNavigationItem(
                            selected = activeTab == MainTab.Cart,
                            onClick = { switchTab(MainTab.Cart) },
                            icon = sharedIcon(SharedUiIconKey.Cart),
                            iconActive = sharedIcon(SharedUiIconKey.CartActive),
                            label = stringResource(sharedUiStrings.cart),
                            badgeCount = cartState.cartItemCount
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
                            label = stringResource(sharedUiStrings.cart),
                            badgeCount = cartState.cartItemCount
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
        SharedShopScaffold(
            noBottomPadding = false,
            transparentBackground = false,
            homeStack = homeStack,
            homeViewModel = homeViewModel,
            accountViewModel = accountViewModel,
            categoryStack = categoryStack,
            cartStack = cartStack,
            accountStack = accountStack,
            selectedTabState = activeTabState,
            saveableStateHolder = tabSaveableStateHolder,
            homeState = homeStateHolder,
            isSignedIn = isAuthenticatedForApp,
            uriHandler = uriHandler,
            categoryViewModel = categoryViewModel,
            cartViewModel = cartViewModel,
            productListCache = productListCache,
            onOpenLink = platformShareAction,
            orderListViewModel = orderListViewModel,
            checkoutViewModel = checkoutViewModel,
            storyIndexState = storyIndexState,
            storyVisibleState = showStoryViewerState,
            authSheetState = authSheetState,
            koin = koin,
            paddingValues = innerPadding,
        )
    }
}

/**
 * Small accessors over MutableState. The plain (non-composable) tab functions below use them to
 * read and set the current tab and the story flag passed in by the caller.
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

private fun setCurrentTab(
    state: MutableState<MainTab>,
    tab: MainTab,
) {
    state.value = tab
}

private fun cartUiState(state: State<CartScreenUiState>) = state.value

private fun isFlagSet(state: MutableState<Boolean>) = state.value

private fun setFlag(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

/**
 * Pure mapping with no copy. The caller receives the same SnapshotStateList the screens observe,
 * so mutating it recomposes that tab.
 */
internal fun stackFor(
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

/**
 * Appends without checking for duplicates. Pushing the same ProductDetail twice gives two entries
 * and needs two back steps.
 */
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

/**
 * An empty stack is left as is, so a pop arriving at a tab root is a no-op rather than an
 * IndexOutOfBoundsException.
 */
private fun popFromTab(
    homeStack: SnapshotStateList<TabRoute>,
    categoryStack: SnapshotStateList<TabRoute>,
    cartStack: SnapshotStateList<TabRoute>,
    accountStack: SnapshotStateList<TabRoute>,
    tab: MainTab
) {
    val stack = stackFor(homeStack, categoryStack, cartStack, accountStack, tab)
    if (stack.isNotEmpty()) {
        stack.removeAt(stack.lastIndex)
    }
}

/**
 * In two-pane mode only parentTab may become current; any other request is dropped. For example,
 * with isTwoPane true and parentTab Cart, a request for Home changes nothing, while with isTwoPane
 * false every request is applied.
 */
private fun switchTab(
    isTwoPane: Boolean,
    parentTab: MainTab,
    currentTabState: MutableState<MainTab>,
    tab: MainTab
) {
    if (!isTwoPane || tab == parentTab) {
        setCurrentTab(currentTabState, tab)
    }
}

/**
 * Handles a tab tap. It validates the cart on any Cart tap, pops the tab to its root when it is
 * already selected, and otherwise switches through the pane rules.
 */
internal fun selectTab(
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
    // This check runs before the reselect test, so tapping Cart while already on Cart still
    // validates the cart.
    if (tab == MainTab.Cart) {
        cartViewModel.validateCart()
    }
    // Reselecting the current tab clears its whole stack rather than popping one route, and
    // returns early without touching the tab state.
    if (tab == currentTab(currentTabState)) {
        val stack = stackFor(homeStack, categoryStack, cartStack, accountStack, tab)
        stack.clear()
        // On Home, a reselect also closes a pending story viewer and persists the viewed stories,
        // mirroring the reset-signal effect in SharedShopRoot.
        if (tab == MainTab.Home && isStoriesPending(isStoriesPendingState)) {
            setStoriesPending(isStoriesPendingState, false)
            homeViewModel.persistViewedStories()
        }
        return
    }
    switchTab(isTwoPane, parentTab, currentTabState, tab)
}

/**
 * After a completed checkout, resets the checkout view model's order status and empties the cart
 * stack and the stack hosting checkout, which may be the same list. It then refreshes the account
 * and moves to Account.
 */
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
    checkoutViewModel.resetOrderStatus()
    cartStack.clear()
    checkoutStack.clear()
    accountViewModel.refresh()
    // In two-pane mode the local tab state is not touched; the host is asked to open Account by
    // its ordinal through onOpenTab, and nothing happens if that is null.
    if (isTwoPane) {
        onOpenTab?.invoke(MainTab.Account.ordinal)
        return
    }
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
    when {
        isStoriesPending(isStoriesPendingState) -> {
            setStoriesPending(isStoriesPendingState, false)
            homeViewModel.persistViewedStories()
        }

        currentStack.isNotEmpty() ->
            popFromTab(homeStack, categoryStack, cartStack, accountStack, currentTab(currentTabState))

        currentTab(currentTabState) != MainTab.Home ->
            switchTab(isTwoPane, parentTab, currentTabState, MainTab.Home)
    }
}

/**
 * Four equal tab items for a row. Each click goes through selectTab with its own tab. The
 * remembered lambdas are keyed on the view models, tab state and pane settings, but not the
 * stacks, so they keep the stack lists captured when first remembered.
 */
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
    // Selection and the icon variant both come from the current value of currentTabState, so the
    // row recomposes whenever the tab changes.
    CupertinoTabItem(
        selected = currentTab(currentTabState) == MainTab.Home,
        title = stringResource(MainTab.Home.title),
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
        title = stringResource(MainTab.Category.title),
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
    // Only the Cart item passes a badge count, read from the cart state holder on each
    // recomposition.
    CupertinoTabItem(
        selected = currentTab(currentTabState) == MainTab.Cart,
        title = stringResource(MainTab.Cart.title),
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
        title = stringResource(MainTab.Account.title),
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

// Draws the root screen of the current tab, or the route pushed on top of it,
// together with the callbacks that push to and pop from the tab stacks.
@Composable
internal fun TabRouteContent(
    koin: Koin,
    tab: MainTab,
    route: TabRoute?,
    homeStack: SnapshotStateList<TabRoute>,
    categoryStack: SnapshotStateList<TabRoute>,
    cartStack: SnapshotStateList<TabRoute>,
    accountStack: SnapshotStateList<TabRoute>,
    homeViewModel: HomeViewModel,
    categoryViewModel: CategoryViewModel,
    cartViewModel: CartViewModel,
    accountViewModel: AccountViewModel,
    startupCheckoutViewModel: CheckoutViewModel,
    startupOrderListViewModel: OrderListViewModel,
    productListCache: MutableMap<String, ProductListViewModel>,
    checkoutTab: MainTab,
    onOpenLink: (String, String) -> Unit,
    uriHandler: UriHandler,
    homeUiState: State<HomeUiState>,
    isSignedIn: Boolean,
    selectedTabState: MutableState<MainTab>,
    storyIndexState: MutableState<Int>,
    storyViewerState: MutableState<Boolean>,
    authSheetState: MutableState<Boolean>,
) {
    // A null route means the tab is at its root screen. Each root gets callbacks that push onto
    // the stack of the tab it is shown in.
    when (route) {
        null -> when (tab) {
            MainTab.Home -> {
                // Remembered per tab, so screens receive the same lambda instances across
                // recompositions. A product opened from Home lands on the home stack.
                val onProductClick = remember(tab) {
                    { productId: Int -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.ProductDetail(productId = productId)) }
                }
                val onProductListClick = remember(tab) {
                    { args: Map<String, String> -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.ProductList(args = args)) }
                }
                // Opens the viewer at the tapped story's position in the current list. If the
                // story is no longer in it, indexOf gives -1 and the viewer starts at 0.
                val onStoryClick = remember(homeUiState) {
                    { story: StoryItem ->
                        val index = homeUiState.value.storyItems.indexOf(story).takeIf { it >= 0 } ?: 0
                        storyIndexState.value = index
                        storyViewerState.value = true
                    }
                }
                // Screens that need a signed-in user only flip the shared sheet flag; the sheet
                // stays open until something sets the flag back to false.
                val showAuthSheet = remember { { authSheetState.value = true } }
                // A non-blank update URL is opened through the platform URI handler. An empty or
                // whitespace-only one shows contact support instead.
                val onUpdateClick = remember(uriHandler, homeViewModel) {
                    { url: String ->
                        if (url.isNotBlank()) {
                            uriHandler.openUri(url)
                            Unit
                        } else {
                            homeViewModel.showContactSupport()
                        }
                    }
                }
                HomeScreen(
                    onProductClick = onProductClick,
                    navigateToProductList = onProductListClick,
                    onStoryClick = onStoryClick,
                    viewModel = homeViewModel,
                    isLoggedIn = isSignedIn,
                    onRequireAuth = showAuthSheet,
                    onUpdateNowClick = onUpdateClick,
                )
            }
            MainTab.Category -> {
                val onProductListClick = remember(tab) {
                    { args: Map<String, String> -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.ProductList(args = args)) }
                }
                val onProductClick = remember(tab) {
                    { productId: Int -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.ProductDetail(productId = productId)) }
                }
                val onEmptyAction = remember { {} }
                CategoryScreen(
                    onProductListClick = onProductListClick,
                    onProductClick = onProductClick,
                    onEmptyAction = onEmptyAction,
                    viewModel = categoryViewModel,
                )
            }
            MainTab.Cart -> {
                val onCheckoutClick = remember(tab) {
                    { pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.Checkout()) }
                }
                val onProductClick = remember(tab) {
                    { productId: Int -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.ProductDetail(productId = productId)) }
                }
                val showAuthSheet = remember { { authSheetState.value = true } }
                CartScreen(
                    viewModel = cartViewModel,
                    onCheckoutClick = onCheckoutClick,
                    onProductClick = onProductClick,
                    onRequireAuth = showAuthSheet,
                )
            }
            MainTab.Account -> {
                val onAddressesClick = remember(tab) {
                    { pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.AddressList) }
                }
                // Builds list arguments from the account screen's title and id string, with
                // favorites_only set to "1". For example, ("Saved", "4,9") becomes
                // product_list_title=Saved, product_ids=4,9, favorites_only=1.
                val onProductListOpen = remember(tab) {
                    { title: String, ids: String ->
                        pushRoute(
                            tab,
                            homeStack,
                            categoryStack,
                            cartStack,
                            accountStack,
                            TabRoute.ProductList(
                                mapOf(
                                    "product_list_title" to title,
                                    "product_ids" to ids,
                                    "favorites_only" to "1",
                                ),
                            ),
                        )
                    }
                }
                val onOrdersClick = remember(tab) {
                    { pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.OrderList) }
                }
                val onOrderDetailsClick = remember(tab) {
                    { orderId: Int -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.OrderDetails(orderId)) }
                }
                val onEmptyAction = remember { {} }
                AccountScreen(
                    onAddressesClick = onAddressesClick,
                    onProductListOpen = onProductListOpen,
                    onOrdersClick = onOrdersClick,
                    onOrderDetailsClick = onOrderDetailsClick,
                    viewModel = accountViewModel,
                    onEmptyAction = onEmptyAction,
                    showBackButton = false,
                )
            }
        }
        is TabRoute.ProductList -> {
            // Argument order does not matter for the key, because toRouteCacheKey sorts entries by
            // key.
            val cacheKey = route.args.toRouteCacheKey()
            // A cache hit reuses the existing view model, so reopening a list with the same
            // arguments keeps its loaded state. On a miss, one is created with the route args and
            // stored. Entries stay in the map, which the root hands to its disposer.
            val vm = productListCache[cacheKey] ?: run {
                val params = remember(route) {
                    { parametersOf(route.args) }
                }
                koin.get<ProductListViewModel>(parameters = params)
                    .also { productListCache[cacheKey] = it }
            }
            // Products opened from a list carry that list's args in fromListArgs, and detail,
            // related and review routes pass them along.
            val onProductClick = remember(tab, route) {
                { productId: Int -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.ProductDetail(productId = productId, fromListArgs = route.args)) }
            }
            val onBack = remember(tab) {
                { popRoute(tab, homeStack, categoryStack, cartStack, accountStack) }
            }
            val showAuthSheet = remember { { authSheetState.value = true } }
            ProductListScreen(
                onProductClick = onProductClick,
                onBack = onBack,
                args = route.args,
                isLoggedIn = isSignedIn,
                onRequireAuth = showAuthSheet,
                viewModel = vm,
            )
        }
        is TabRoute.ProductDetail -> {
            // Product detail receives its id as a string under productId, for example 42 becomes
            // "42".
            val params = remember(route) {
                { parametersOf(mapOf("productId" to route.productId.toString())) }
            }
            // A fresh view model per detail route, cleared when this route leaves composition, for
            // example after a pop or a tab switch.
            val vm = koinInject<ProductDetailViewModel>(parameters = params)
            DisposableEffect(vm) {
                onDispose { vm.clear() }
            }
            // Reviews keep the fromListArgs of the detail they were opened from, so the list
            // context follows the user deeper.
            val onReviewClick = remember(tab, route) {
                { productId: Int, categoryIds: List<Int> -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.Review(productId, categoryIds, fromListArgs = route.fromListArgs)) }
            }
            val onProductListOpen = remember(tab) {
                { args: Map<String, String> -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.ProductList(args = args)) }
            }
            val onRelatedProductClick = remember(tab, route) {
                { productId: Int -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.ProductDetail(productId = productId, fromListArgs = route.fromListArgs)) }
            }
            val onBack = remember(tab) {
                { popRoute(tab, homeStack, categoryStack, cartStack, accountStack) }
            }
            val openLink = remember(onOpenLink) {
                { title: String, url: String -> onOpenLink(title, url) }
            }
            val showAuthSheet = remember { { authSheetState.value = true } }
            ProductDetailScreen(
                viewModel = vm,
                onReviewClick = onReviewClick,
                onProductListOpen = onProductListOpen,
                onRelatedProductClick = onRelatedProductClick,
                onBackClick = onBack,
                onOpenLink = openLink,
                isLoggedIn = isSignedIn,
                onRequireAuth = showAuthSheet,
            )
        }
        is TabRoute.Review -> {
            // Category ids are joined with commas, so [3, 7] becomes "3,7" and an empty list
            // becomes an empty string.
            val params = remember(route) {
                {
                    parametersOf(
                        mapOf(
                            "productId" to route.productId.toString(),
                            "categoryIds" to route.categoryIds.joinToString(","),
                        ),
                    )
                }
            }
            val vm = koinInject<ReviewViewModel>(parameters = params)
            DisposableEffect(vm) {
                onDispose { vm.clear() }
            }
            val onBack = remember(tab) {
                { popRoute(tab, homeStack, categoryStack, cartStack, accountStack) }
            }
            val showAuthSheet = remember { { authSheetState.value = true } }
            ReviewListScreen(
                viewModel = vm,
                onBackClick = onBack,
                onRequireAuth = showAuthSheet,
                isLoggedIn = authSheetState.value,
            )
        }
        // The order list uses the view model owned by the root, so it is not cleared here and its
        // state outlives this route.
        TabRoute.OrderList -> {
            val onOrderClick = remember(tab) {
                { orderId: Int -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.OrderDetails(orderId)) }
            }
            val onBack = remember(tab) {
                { popRoute(tab, homeStack, categoryStack, cartStack, accountStack) }
            }
            OrderListScreen(
                onOrderClick = onOrderClick,
                onBack = onBack,
                viewModel = startupOrderListViewModel,
            )
        }
        is TabRoute.OrderDetails -> {
            // Order details receive the order id as a string under order_id.
            val params = remember(route) {
                { parametersOf(mapOf("order_id" to route.orderId.toString())) }
            }
            val vm = koinInject<OrderDetailsViewModel>(parameters = params)
            DisposableEffect(vm) {
                onDispose { vm.clear() }
            }
            val onBack = remember(tab) {
                { popRoute(tab, homeStack, categoryStack, cartStack, accountStack) }
            }
            OrderDetailsScreen(
                onBackClick = onBack,
                viewModel = vm,
            )
        }
        // The address list gets an empty parameter map. Its view model is created per route and
        // cleared when the route is left.
        TabRoute.AddressList -> {
            val params = remember {
                { parametersOf(emptyMap<String, String>()) }
            }
            val vm = koinInject<AddressViewModel>(parameters = params)
            DisposableEffect(vm) {
                onDispose { vm.clear() }
            }
            // A null address id is stored in the route as -1 under addressIdOrNew.
            val onAddressEditClick = remember(tab) {
                { addressId: Int? -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.AddressEdit(addressIdOrNew = addressId ?: -1)) }
            }
            val onBack = remember(tab) {
                { popRoute(tab, homeStack, categoryStack, cartStack, accountStack) }
            }
            AddressListScreen(
                onAddressClick = onAddressEditClick,
                onBackClick = onBack,
                viewModel = vm,
            )
        }
        is TabRoute.AddressEdit -> {
            // The edit view model receives addressIdOrNew as a string under address_id_or_new, for
            // example -1 becomes "-1".
            val params = remember(route) {
                { parametersOf(mapOf("address_id_or_new" to route.addressIdOrNew.toString())) }
            }
            val vm = koinInject<AddressViewModel>(parameters = params)
            DisposableEffect(vm) {
                onDispose { vm.clear() }
            }
            val onBack = remember(tab) {
                { popRoute(tab, homeStack, categoryStack, cartStack, accountStack) }
            }
            // Close and back both remove exactly one route from this tab's stack, returning to
            // whatever screen pushed the editor.
            val onClose = remember(tab) {
                { popRoute(tab, homeStack, categoryStack, cartStack, accountStack) }
            }
            AddEditAddressScreen(
                onBackClick = onBack,
                onCloseClick = onClose,
                viewModel = vm,
            )
        }
        is TabRoute.Checkout -> {
            // The order status is reset before the pop, so the shared checkout view model does not
            // carry it into the next checkout.
            val onCheckoutClose = remember(startupCheckoutViewModel, tab) {
                {
                    startupCheckoutViewModel.resetOrderStatus()
                    popRoute(tab, homeStack, categoryStack, cartStack, accountStack)
                }
            }
            val onAddressEditClick = remember(tab) {
                { addressId: Int? -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.AddressEdit(addressIdOrNew = addressId ?: -1)) }
            }
            // Passes isTwoPane as false, so switchTab always applies and the selected tab becomes
            // Account; checkoutTab is forwarded but not consulted in that case.
            val onOpenAccount = remember(
                startupCheckoutViewModel,
                accountViewModel,
                checkoutTab,
                selectedTabState,
            ) {
                {
                    openAccountAfterCheckoutSuccess(
                        checkoutViewModel = startupCheckoutViewModel,
                        cartStack = cartStack,
                        checkoutStack = stackFor(homeStack, categoryStack, cartStack, accountStack, tab),
                        accountViewModel = accountViewModel,
                        isTwoPane = false,
                        onOpenTab = null,
                        parentTab = checkoutTab,
                        currentTabState = selectedTabState,
                    )
                }
            }
            CheckoutScreen(
                onBackClick = onCheckoutClose,
                onAddressEditClick = onAddressEditClick,
                onOpenAccount = onOpenAccount,
                paymentReturnStatus = route.paymentReturnStatus,
                paymentReturnOrderId = route.paymentReturnOrderId,
                viewModel = startupCheckoutViewModel,
            )
        }
    }
}

/**
 * Forwards to pushToTab with the given tab as the target, so the route lands on that tab's
 * stack.
 */
private fun pushRoute(
    tab: MainTab,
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
        tab = tab,
        route = route,
    )
}

/**
 * Removes the top route of the given tab's stack through popFromTab; a tab already at its root is
 * left unchanged.
 */
private fun popRoute(
    tab: MainTab,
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
        tab = tab,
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
    showStoryViewer.value = false
    homeViewModel.persistViewedStories()
    homeViewModel.onLinkClick(link)
}

/**
 * Maps host indices to tabs. Only 1, 2 and 3 select Category, Cart and Account; every other value,
 * including negatives, selects Home.
 */
private fun tabFromIndex(index: Int): MainTab = when (index) {
    1 -> MainTab.Category
    2 -> MainTab.Cart
    3 -> MainTab.Account
    else -> MainTab.Home
}

/**
 * Sorts entries by key and joins them as key=value pairs with "&". For example, {"b":"2","a":"1"}
 * becomes "a=1&b=2", and an empty map becomes "".
 */
private fun Map<String, String>.toRouteCacheKey(): String =
    entries
        .sortedBy { it.key }
        .joinToString(separator = "&") { (key, value) -> "$key=$value" }

// Builds a stable key per tab and route so saved state of different screens stays apart.
internal fun TabRoute?.toSaveableRouteKey(tab: MainTab): String = when (this) {
    // Keys combine the tab name with route data. For example, a Home root gives "Home:root", and
    // ProductDetail 42 on Cart gives "Cart:product-detail:42". A Checkout with no status and no
    // order id gives "Cart:checkout::".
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

/**
 * Equal-width tab cell: weight 1f splits the row evenly, and the whole cell is the click target. A
 * selected cell uses the primary color and a semibold label, the others onSurfaceVariant, and the
 * 22dp icon with its badge is drawn by TabIconWithBadge.
 */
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
            // The label is capped at one line, so long translations are cut instead of growing the
            // bar's height.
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

// Tab icon with a count badge in its top-end corner; counts above 99 show as "99+".
@Composable
internal fun TabIconWithBadge(
    icon: ImageVector,
    contentDescription: String?,
    badgeCount: Int,
    tint: Color? = null,
    iconSize: Dp = 24.dp
) {
    // The box is 8dp larger than the icon, so the default 24dp gives a 32dp box and the 22dp tab
    // icon gives 30dp.
    Box(
        modifier = Modifier.size(iconSize + 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // With a null tint, Icon keeps its own default tint; only an explicit color overrides it.
        if (tint == null) {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSize)
            )
        } else {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSize),
                tint = tint
            )
        }
        // A count of 0 or below draws no badge at all.
        if (badgeCount > 0) {
            // Counts over 99 are capped. For example, 5 shows "5" in a circle, 42 shows "42" in a
            // pill, and 150 shows "99+".
            val text = if (badgeCount > 99) "99+" else badgeCount.toString()
            // A single character fits a circle; longer counts get a padded pill.
            val isSingleDigit = text.length == 1
            // The badge is 16dp tall and at least 16dp wide, shifted 4dp right and 4dp up from the
            // top-end corner, so it overlaps the icon's edge.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 4.dp, y = (-4).dp)
                    .height(16.dp)
                    .defaultMinSize(minWidth = 16.dp)
                    .background(
                        color = MaterialTheme.colorScheme.error,
                        shape = if (isSingleDigit) CircleShape else RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = if (isSingleDigit) 0.dp else 4.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onError,
                    fontSize = 9.sp,
                    lineHeight = 9.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
            }
        }
    }
}
