/*
 * Shows a paged grid of product thumbnails with pull-to-refresh, cart feedback snackbars and a
 * favorites empty state. The public ProductListScreen gets a ProductListViewModel, either passed
 * in or injected with the route args, and reads its paged list, UI state and cart feedback stream.
 * It then hands plain values and callbacks to a private overload that lays out the top bar, the
 * snackbar host and either the empty message or ProductListContent. ProductListContent picks the
 * column count, padding and spacing from the available width, and renders loading placeholders
 * around the paged items.
 */
package com.caltatia.sharedui.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.viewmodel.CartFeedbackEvent
import com.caltatia.shared.viewmodel.ProductDetailState
import com.caltatia.shared.viewmodel.ProductListViewModel
import com.caltatia.sharedui.common.component.PlatformTopBar
import com.caltatia.sharedui.common.component.ProductThumbnailListCard
import com.caltatia.sharedui.common.component.platformUsesCupertinoChrome
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.cart_added_message
import com.caltatia.sharedui.resources.cart_removed_message
import com.caltatia.sharedui.resources.no_favorites_yet
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Binds a ProductListViewModel to the stateless overload; login state decides whether favorite
 * taps go to the view model or to onRequireAuth.
 */
@Composable
internal fun ProductListScreen(
    onProductClick: (Int) -> Unit,
    onBack: () -> Unit,
    args: Map<String, String> = emptyMap(),
    isLoggedIn: Boolean = true,
    onRequireAuth: () -> Unit = {},
    viewModel: ProductListViewModel? = null,
) {
    // Records ownership: only a view model injected here is cleared by this screen, while a
    // caller-supplied one stays the caller's to dispose.
    val createdHere = viewModel == null
    val actualViewModel = viewModel
        ?: koinInject<ProductListViewModel> { parametersOf(args) }
    // Keyed on the instance, so if the injected view model changes, the old one is cleared on
    // dispose and is not leaked.
    DisposableEffect(actualViewModel, createdHere) {
        onDispose {
            if (createdHere) {
                actualViewModel.clear()
            }
        }
    }
    // Both collections are tied to this composition and restart with it; items drives the grid and
    // its refresh and append load states.
    val items = actualViewModel.pagedList.collectAsLazyPagingItems()
    val state by actualViewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The grid scroll position is saved separately for each set of arguments.
    val restorationKey = remember(args) {
        // Sorting by key makes the key independent of map order, so {q=shoes, category=3} and
        // {category=3, q=shoes} both give "category=3&q=shoes".
        args.entries.sortedBy { it.key }.joinToString("&") { "${it.key}=${it.value}" }
    }
    // Because restorationKey is a key, a new args set gets a fresh grid state at the top instead
    // of reusing the previous list's scroll offset.
    val gridState = rememberSaveable(restorationKey, saver = LazyGridState.Saver) {
        LazyGridState()
    }
    val cartAddedMessage = stringResource(Res.string.cart_added_message)
    val cartRemovedMessage = stringResource(Res.string.cart_removed_message)
    // The empty message waits for favoriteIdsLoaded, so an id set that has not arrived yet does
    // not flash "no favorites" before loading ends.
    val showFavoritesEmptyState = state.isFavoritesMode &&
        state.favoriteIdsLoaded &&
        state.favoriteIds.isEmpty()
    // The refresh indicator is hidden while the empty message shows, even if a paging refresh is
    // still running behind it.
    val showRefreshing = !showFavoritesEmptyState &&
        items.loadState.refresh is LoadState.Loading
    // Keyed on the resolved strings as well, so a change of language restarts collection with the
    // new texts.
    LaunchedEffect(actualViewModel, cartAddedMessage, cartRemovedMessage) {
        actualViewModel.cartFeedback.collect { message ->
            val text = when (message) {
                CartFeedbackEvent.AddedToCart -> cartAddedMessage
                CartFeedbackEvent.RemovedFromCart -> cartRemovedMessage
                else -> return@collect
            }
            // showSnackbar suspends until the snackbar is dismissed, so it runs in a child
            // coroutine and later events are still received in the meantime.
            launch { snackbarHostState.showSnackbar(text) }
        }
    }
    PullToRefreshBox(
        isRefreshing = showRefreshing,
        onRefresh = { items.refresh() },
    ) {
        ProductListScreen(
            items = items,
            onProductClick = onProductClick,
            onBack = onBack,
            title = state.title,
            toggleFavorite = { id, value ->
                if (isLoggedIn) {
                    // Only reached when logged in; a logged-out user is sent to onRequireAuth and
                    // no favorite change is requested.
                    actualViewModel.toggleFavorite(id, value)
                } else {
                    onRequireAuth()
                }
            },
            discountedPrice = state::discountedPrice,
            isFavorite = { id -> isLoggedIn && state.isFavorite(id) },
            cartCounter = state::cartItemCount,
            onAddToCartClick = actualViewModel::addToCart,
            onRemoveFromCartClick = actualViewModel::removeFromCart,
            showStock = state.isSuperUser,
            installmentPriceEnabled = state.installmentPriceEnabled,
            showFavoritesEmptyState = showFavoritesEmptyState,
            snackbarHostState = snackbarHostState,
            gridState = gridState,
        )
    }
}

/**
 * Stateless layout: every value and callback comes from the parameters, and its defaults make
 * favorites, cart and pricing inert when they are omitted.
 */
@Composable
private fun ProductListScreen(
    items: LazyPagingItems<ProductThumbnail>,
    onProductClick: (Int) -> Unit,
    onBack: () -> Unit,
    title: String?,
    toggleFavorite: (Int, Boolean) -> Unit = { _, _ -> },
    discountedPrice: (Double?) -> Double? = { null },
    isFavorite: (Int) -> Boolean = { false },
    cartCounter: (Int) -> Int = { 0 },
    onAddToCartClick: (ProductThumbnail) -> Unit = {},
    onRemoveFromCartClick: (Int) -> Unit = {},
    showStock: Boolean = false,
    installmentPriceEnabled: Boolean = false,
    showFavoritesEmptyState: Boolean = false,
    snackbarHostState: SnackbarHostState,
    gridState: LazyGridState,
) {
    // The snackbar host sits in this outer Box instead of the Scaffold's snackbar slot, so it is
    // aligned and padded here by hand.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            topBar = {
                PlatformTopBar(
                    title = {
                        Text(
                            text = title ?: "Products",
                            style = MaterialTheme.typography.titleMedium,
                        )
                    },
                    onBack = onBack,
                )
            },
        ) { values ->
            if (showFavoritesEmptyState) {
                // Uses the Scaffold padding so the message is centered below the top bar.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(values),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(Res.string.no_favorites_yet),
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            } else {
                // The Scaffold padding is passed on and merged into the grid's content padding, so
                // items scroll under the top bar but rest below it.
                ProductListContent(
                    values = values,
                    items = items,
                    onProductClick = onProductClick,
                    toggleFavorite = toggleFavorite,
                    discountedPrice = discountedPrice,
                    isFavorite = isFavorite,
                    cartCounter = cartCounter,
                    onAddToCartClick = onAddToCartClick,
                    onRemoveFromCartClick = onRemoveFromCartClick,
                    showStock = showStock,
                    installmentPriceEnabled = installmentPriceEnabled,
                    gridState = gridState,
                )
            }
        }
        // Aligned to the bottom of the outer Box, with 16dp on each side.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp)
                .padding(
                    bottom = if (platformUsesCupertinoChrome()) {
                        // Cupertino chrome gets 92dp of bottom clearance, against 4dp on other
                        // platforms.
                        92.dp
                    } else {
                        4.dp
                    },
                ),
        )
    }
}

/**
 * Adds two paddings side by side, resolving start and end with a left-to-right direction; for
 * example 8dp top plus 16dp top gives 24dp top.
 */
private operator fun PaddingValues.plus(other: PaddingValues): PaddingValues {
    return PaddingValues(
        start = calculateStartPadding(LayoutDirection.Ltr) + other.calculateStartPadding(LayoutDirection.Ltr),
        top = calculateTopPadding() + other.calculateTopPadding(),
        end = calculateEndPadding(LayoutDirection.Ltr) + other.calculateEndPadding(LayoutDirection.Ltr),
        bottom = calculateBottomPadding() + other.calculateBottomPadding(),
    )
}

/**
 * Responsive product grid; paging placeholders appear only while a refresh or append load is
 * running.
 */
@Composable
private fun ProductListContent(
    values: PaddingValues,
    items: LazyPagingItems<ProductThumbnail>,
    onProductClick: (Int) -> Unit,
    toggleFavorite: (Int, Boolean) -> Unit = { _, _ -> },
    discountedPrice: (Double?) -> Double? = { null },
    isFavorite: (Int) -> Boolean = { false },
    cartCounter: (Int) -> Int = { 0 },
    onAddToCartClick: (ProductThumbnail) -> Unit = {},
    onRemoveFromCartClick: (Int) -> Unit = {},
    showStock: Boolean = false,
    installmentPriceEnabled: Boolean = false,
    gridState: LazyGridState,
) {
    // maxWidth here is the space the Scaffold content slot offers, and the grid layout is based on
    // it.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Width breakpoints choose the column count: 800dp gives 3 columns, 1000dp gives 4 and
        // 360dp gives 2.
        val columns = when {
            maxWidth >= 1200.dp -> 5
            maxWidth >= 900.dp -> 4
            maxWidth >= 600.dp -> 3
            else -> 2
        }
        // Widths of 600dp and up get 24dp outer padding and 12dp gaps, narrower ones 16dp and 8dp.
        val horizontalPadding = if (maxWidth >= 600.dp) 24.dp else 16.dp
        val spacing = if (maxWidth >= 600.dp) 12.dp else 8.dp
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .widthIn(max = 1240.dp)
                .fillMaxSize(),
            state = gridState,
            contentPadding = values + PaddingValues(horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // During a refresh, three rows of skeleton cells show before any loaded items; two
            // columns give 6 placeholders.
            if (items.loadState.refresh is LoadState.Loading) {
                // These placeholder items have no keys, unlike the product items below.
                items(columns * 3) { ProductListLoadingPlaceholder() }
            }
            // peek reads an item without asking Paging to load more, so it is safe for keys; a
            // slot whose item is not loaded yet falls back to its index.
            items(
                count = items.itemCount,
                key = { index -> items.peek(index)?.id ?: index },
            ) { index ->
                val thumbnail = items[index]
                // items[index] does tell Paging that this position was reached, which triggers
                // loading of the next page; null slots render nothing.
                if (thumbnail != null) {
                    // Limits stay per product: stock-managed products cap the cart count at their
                    // stock, others at the shared constant.
                    ProductThumbnailListCard(
                        product = thumbnail,
                        onClick = { onProductClick(thumbnail.id) },
                        modifier = Modifier
                            .animateItem(fadeInSpec = null, fadeOutSpec = null)
                            .fillMaxWidth(),
                        discountedPrice = discountedPrice,
                        isFavorite = isFavorite(thumbnail.id),
                        onFavoriteClick = toggleFavorite,
                        cartCount = cartCounter(thumbnail.id),
                        // Products without stock management allow up to 12 in the cart.
                        cartCountLimit = if (thumbnail.manageStock) thumbnail.stock else ProductDetailState.CART_QUANTITY_LIMIT,
                        onAddToCartClick = { onAddToCartClick(thumbnail) },
                        onRemoveFromCartClick = onRemoveFromCartClick,
                        showStock = showStock,
                        installmentPriceEnabled = installmentPriceEnabled,
                    )
                }
            }
            // While the next page loads, one row of append placeholders, one per column, follows
            // the loaded items.
            if (items.loadState.append is LoadState.Loading) {
                items(columns) { ProductListAppendPlaceholder() }
            }
        }
    }
}
