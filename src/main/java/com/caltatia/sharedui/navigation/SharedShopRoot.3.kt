package com.caltatia.sharedui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.UriHandler
import com.caltatia.shared.data.model.StoryItem
import com.caltatia.shared.viewmodel.AccountViewModel
import com.caltatia.shared.viewmodel.AddressViewModel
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
import com.caltatia.sharedui.home.HomeScreen
import com.caltatia.sharedui.orders.OrderDetailsScreen
import com.caltatia.sharedui.orders.OrderListScreen
import com.caltatia.sharedui.products.ProductDetailScreen
import com.caltatia.sharedui.products.ProductListScreen
import com.caltatia.sharedui.review.ReviewListScreen
import org.koin.compose.koinInject
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf

// Draws the root screen of the current tab, or the route pushed on top of it,
// together with the callbacks that push to and pop from the tab stacks.
@Composable
private fun SharedShopRootContent(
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
    openAccountOnSuccess: Boolean,
    onLoginResult: (Result<Unit>) -> Unit,
    onOpenLink: (String, String) -> Unit,
    uriHandler: UriHandler,
    homeUiState: State<HomeUiState>,
    enabled: Boolean,
    accountState: androidx.compose.runtime.MutableState<AccountViewModel?>,
    storyIndexState: androidx.compose.runtime.MutableState<Int>,
    storyViewerState: androidx.compose.runtime.MutableState<Boolean>,
    flagState: androidx.compose.runtime.MutableState<Boolean>,
) {
    // A null route means nothing is pushed on the current tab, so that tab's root screen is drawn.
    // Every other branch is a route pushed on some tab's stack.
    when (route) {
        null -> when (tab) {
            MainTab.Home -> {
                // Callbacks are keyed on the tab, so each push lands on the stack of the tab that
                // is shown.
                val onProductClick = remember(tab) {
                    { productId: Int -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.ProductDetail(productId = productId)) }
                }
                val onProductListClick = remember(tab) {
                    { args: Map<String, String> -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.ProductList(args = args)) }
                }
                val onStoryClick = remember(homeUiState) {
                    { story: StoryItem ->
                        val index = homeUiState.value.storyItems.indexOf(story).takeIf { it >= 0 } ?: 0
                        // The index is set before the viewer is shown, so the viewer opens on the
                        // chosen story.
                        storyIndexState.value = index
                        storyViewerState.value = true
                    }
                }
                // Setting the flag is shared by several screens. Each only ever sets it to true
                // and never clears it.
                val onEnableFlag = remember { { flagState.value = true } }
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
                    onProductListClick = onProductListClick,
                    onStoryClick = onStoryClick,
                    viewModel = homeViewModel,
                    enabled = enabled,
                    onEnableFlag = onEnableFlag,
                    onUpdateClick = onUpdateClick,
                )
            }
            MainTab.Category -> {
                val onProductListClick = remember(tab) {
                    { args: Map<String, String> -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.ProductList(args = args)) }
                }
                val onProductClick = remember(tab) {
                    { productId: Int -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.ProductDetail(productId = productId)) }
                }
                // The category screen's empty-state action does nothing here.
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
                val onEnableFlag = remember { { flagState.value = true } }
                CartScreen(
                    viewModel = cartViewModel,
                    onCheckoutClick = onCheckoutClick,
                    onProductClick = onProductClick,
                    onEnableFlag = onEnableFlag,
                )
            }
            MainTab.Account -> {
                val onAddressesClick = remember(tab) {
                    { pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.AddressList) }
                }
                // Opening the product list from the account always sets favorites_only to "1",
                // together with the given title and ids string.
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
            // The list view model is cached by its args and is never cleared here. Going back to a
            // list with the same args reuses its loaded state, and two different routes with equal
            // args share one instance.
            val cacheKey = route.args.toRouteCacheKey()
            // A new view model is created only on a cache miss. It is stored at once, so later
            // compositions take the cached branch.
            val vm = productListCache[cacheKey] ?: run {
                val params = remember(route) {
                    { parametersOf(route.args) }
                }
                koin.get<ProductListViewModel>(parameters = params)
                    .also { productListCache[cacheKey] = it }
            }
            // The list args travel into the detail route as fromListArgs. Detail routes pushed
            // from there pass them on unchanged.
            val onProductClick = remember(tab, route) {
                { productId: Int -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.ProductDetail(productId = productId, fromListArgs = route.args)) }
            }
            val onBack = remember(tab) {
                { popRoute(tab, homeStack, categoryStack, cartStack, accountStack) }
            }
            val productListArgs = route.args
            val onEnableFlag = remember { { flagState.value = true } }
            ProductListScreen(
                onProductClick = onProductClick,
                onBackClick = onBack,
                productListArgs = productListArgs,
                enabled = enabled,
                onEnableFlag = onEnableFlag,
                viewModel = vm,
            )
        }
        is TabRoute.ProductDetail -> {
            val params = remember(route) {
                { parametersOf(mapOf("productId" to route.productId.toString())) }
            }
            val vm = koinInject<ProductDetailViewModel>(parameters = params)
            // The detail view model is cleared when this route leaves the composition or a
            // different instance replaces it. The ProductList cache above gets no such cleanup.
            DisposableEffect(vm) {
                onDispose { vm.clear() }
            }
            // Reviews keep the fromListArgs of the detail they came from. The origin list is then
            // still known after popping back.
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
            // The wrapper is rebuilt only when onOpenLink changes, so the detail screen gets a
            // stable callback.
            val openLink = remember(onOpenLink) {
                { title: String, url: String -> onOpenLink(title, url) }
            }
            val onEnableFlag = remember { { flagState.value = true } }
            ProductDetailScreen(
                viewModel = vm,
                onReviewClick = onReviewClick,
                onProductListOpen = onProductListOpen,
                onRelatedProductClick = onRelatedProductClick,
                onBackClick = onBack,
                onOpenLink = openLink,
                enabled = enabled,
                onEnableFlag = onEnableFlag,
            )
        }
        is TabRoute.Review -> {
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
            val onEnableFlag = remember { { flagState.value = true } }
            ReviewListScreen(
                viewModel = vm,
                onBackClick = onBack,
                onEnableFlag = onEnableFlag,
                enabled = flagState.value,
            )
        }
        TabRoute.OrderList -> {
            val onOrderClick = remember(tab) {
                { orderId: Int -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.OrderDetails(orderId)) }
            }
            val onBack = remember(tab) {
                { popRoute(tab, homeStack, categoryStack, cartStack, accountStack) }
            }
            // Orders use the shared startup view model instead of a per-route one. Its state
            // survives popping this route and is not cleared here.
            OrderListScreen(
                onOrderClick = onOrderClick,
                onBackClick = onBack,
                viewModel = startupOrderListViewModel,
            )
        }
        is TabRoute.OrderDetails -> {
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
        TabRoute.AddressList -> {
            // The address list takes no arguments, so the parameters need no key.
            val params = remember {
                { parametersOf(emptyMap<String, String>()) }
            }
            val vm = koinInject<AddressViewModel>(parameters = params)
            DisposableEffect(vm) {
                onDispose { vm.clear() }
            }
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
            // Close and back both pop exactly one entry, so this screen returns to whatever pushed
            // it.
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
            val onCheckoutClose = remember(startupCheckoutViewModel, tab) {
                {
                    // The order status is reset before the route is popped. A later checkout then
                    // does not start from the finished order's status.
                    startupCheckoutViewModel.resetOrderStatus()
                    popRoute(tab, homeStack, categoryStack, cartStack, accountStack)
                }
            }
            val onAddressEditClick = remember(tab) {
                { addressId: Int? -> pushRoute(tab, homeStack, categoryStack, cartStack, accountStack, TabRoute.AddressEdit(addressIdOrNew = addressId ?: -1)) }
            }
            // The lambda is rebuilt whenever any captured value in the key list changes, so it
            // never calls with a stale flag, tab or callback.
            val onOpenAccount = remember(
                startupCheckoutViewModel,
                accountViewModel,
                openAccountOnSuccess,
                onLoginResult,
                checkoutTab,
                accountState,
            ) {
                {
                    openAccountAfterCheckoutSuccess(
                        checkoutViewModel = startupCheckoutViewModel,
                        cartStack = cartStack,
                        accountStack = accountStack,
                        accountViewModel = accountViewModel,
                        openAccountOnSuccess = openAccountOnSuccess,
                        onLoginResult = onLoginResult,
                        checkoutTab = checkoutTab,
                        accountState = accountState,
                    )
                }
            }
            // Payment return status and order id come from the route, so a checkout pushed after
            // an external payment can show the outcome.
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
