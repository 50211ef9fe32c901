/*
 * Renders a scrolling home feed from three flows on HomeViewModel (state, bannerState,
 * isRefreshing), rebuilding the list each time any of them emits. The list sits in a
 * pull-to-refresh box and holds an optional logo, a story reel, a banner slider and several
 * product carousels built by ProductSectionRow. User actions go back as HomeViewModel calls or as
 * the caller's navigation callbacks, and favorite actions by guests go to onRequireAuth instead.
 * Above the list, in drawing order, sit a forced-update scrim, an update dialog, a contact-support
 * dialog and a snackbar host fed by the view model's cart feedback events. ForcedUpdateScrim
 * covers the screen and takes all taps so nothing beneath it can be used.
 */
package com.caltatia.sharedui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.caltatia.shared.data.model.ProductListType
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.StoryItem
import com.caltatia.shared.viewmodel.HomeViewModel
import com.caltatia.shared.viewmodel.UpdateType
import com.caltatia.sharedui.common.component.ProductCarouselPlaceholder
import com.caltatia.sharedui.common.component.StoryReelPlaceholder
import com.caltatia.sharedui.common.component.platformUsesCupertinoChrome
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.app_offers
import com.caltatia.sharedui.resources.cart_added_message
import com.caltatia.sharedui.resources.cart_removed_message
import com.caltatia.sharedui.resources.featured
import com.caltatia.sharedui.resources.new_arrivals
import com.caltatia.sharedui.resources.on_sales

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

/**
 * Callers supply navigation through the lambda parameters, and isLoggedIn decides whether
 * favorites are read and written or replaced by onRequireAuth.
 */
@Composable
fun HomeScreen(
    onProductClick: (Int) -> Unit,
    navigateToProductList: (Map<String, String>) -> Unit = {},
    onStoryClick: (StoryItem) -> Unit,
    viewModel: HomeViewModel,
    isLoggedIn: Boolean = true,
    onRequireAuth: () -> Unit = {},
    onUpdateNowClick: (String) -> Unit = {},
) {
    // collectAsState subscribes for as long as this composable is in composition, and each new
    // emission triggers recomposition with the latest value.
    val state by viewModel.state.collectAsState()
    val bannerState by viewModel.bannerState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // remember keeps one host across recompositions, so snackbars queued by the effect below reach
    // the same SnackbarHost drawn at the bottom of the Box.
    val snackbarHostState = remember { SnackbarHostState() }

    // stringResource is composable, so the text is resolved here rather than inside the coroutine,
    // then captured by the effect.
    val cartAddedMessage = stringResource(Res.string.cart_added_message)
    val cartRemovedMessage = stringResource(Res.string.cart_removed_message)

    // Keyed on the view model and both messages, so a new view model or new localized text cancels
    // the running collector and starts a fresh one with the current strings.
    LaunchedEffect(viewModel, cartAddedMessage, cartRemovedMessage) {
        viewModel.cartFeedback.collect { feedback ->
            val message = CartFeedback.resolveHomeMessage(
                feedback = feedback,
                addedMessage = cartAddedMessage,
                removedMessage = cartRemovedMessage,
            )
            // showSnackbar suspends until the snackbar is dismissed or times out, so it runs in a
            // child coroutine to keep collect free to take the next feedback event while earlier
            // messages wait their turn at the host.
            launch { snackbarHostState.showSnackbar(message) }
        }
    }

    // Theme-aware logo URL: prefer the dark variant in dark mode and the light variant otherwise,
    // falling back to the other variant if the preferred one is missing.
    val isDarkTheme = isSystemInDarkTheme()
    // For example, in dark mode with no dark URL and light URL "a", the logo uses "a"; when both
    // are null the value is null and the logo item is left out.
    val headerLogoUrl: String? = if (isDarkTheme) {
        state.headerLogoDarkUrl ?: state.headerLogoLightUrl
    } else {
        state.headerLogoLightUrl ?: state.headerLogoDarkUrl
    }
    // The Saver stores the first visible index and offset, so the scroll position survives
    // configuration changes and saved-state restoration instead of returning to the top.
    val listState = rememberSaveable(saver = LazyListState.Saver) { LazyListState() }

    Box(modifier = Modifier.fillMaxSize()) {
        // The indicator follows isRefreshing from the view model, so it keeps spinning after the
        // gesture until refresh sets that flag back to false.
        PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = viewModel::refresh) {
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxSize(),
            ) {
                // Header logo, rendered above stories
                if (headerLogoUrl != null) {
                    // Spacer and logo share one item, so the 18dp gap above the logo goes away
                    // whenever there is no logo URL.
                    item {
                        Spacer(modifier = Modifier.height(18.dp))
                        PlatformHeaderLogo(
                            url = headerLogoUrl,
                            modifier = Modifier.height(32.dp),
                        )
                    }
                }

                // Stories section
                if (state.storyItems.isNotEmpty() || state.storiesLoading) {
                    // StoryReelPlaceholder holds the reel's place while stories load, the first
                    // load included; with no stories once loaded the item is left out.
                    item {
                        // The spacers are inside the item, so they appear and disappear together
                        // with the reel.
                        Spacer(modifier = Modifier.height(18.dp))
                        // Loading is checked first, so the placeholder replaces any stories
                        // already held until loading ends.
                        when {
                            state.storiesLoading -> StoryReelPlaceholder()
                            state.storyItems.isNotEmpty() -> PlatformStoryReelSection(
                                storyItems = state.storyItems,
                                onStoryClick = onStoryClick,
                            )
                        }
                        Spacer(modifier = Modifier.height(1.dp))
                    }
                }

                // The banner item is always present: while loading it is a plain 200dp block in
                // surfaceVariant, and afterwards the slider gets whatever banners are held.
                item {
                    if (bannerState.isLoading) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(200.dp)
                                .background(MaterialTheme.colorScheme.surfaceVariant),
                        )
                    } else {
                        // A tap on a banner whose link is null does nothing; only banners with a
                        // link reach onLinkClick.
                        PlatformBannerSlider(
                            modifier = Modifier.padding(top = 8.dp),
                            items = bannerState.banners,
                            onBannerClick = { banner ->
                                banner.link?.let { viewModel.onLinkClick(it) }
                            },
                        )
                    }
                }

                // New Arrivals section
                item {
                    // Unlike the three carousels below, this one has no emptiness check, so after
                    // loading its header row shows even when newArrivals is empty.
                    if (state.newArrivalsLoading) {
                        ProductCarouselPlaceholder()
                    } else {
                        // The resolved title serves twice, as the header text and as the
                        // product_list_title value passed on when the list is opened.
                        val newArrivalsTitle = stringResource(Res.string.new_arrivals)
                        // For guests, tapping a heart calls onRequireAuth instead of
                        // toggleFavorite, and isFavorite returns false so every heart shows as
                        // unset. Cart add and remove are passed through without the login check.
                        ProductSectionRow(
                            title = newArrivalsTitle,
                            items = state.newArrivals,
                            installmentPriceEnabled = state.installmentPriceEnabled,
                            toggleFavorite = { id, fav -> if (isLoggedIn) viewModel.toggleFavorite(id, fav) else onRequireAuth() },
                            discountedPrice = { price -> state.discountedPrice(price) },
                            isFavorite = { id -> if (isLoggedIn) state.isFavorite(id) else false },
                            cartCounter = { id -> state.getCartCounter(id) },
                            onProductClick = onProductClick,
                            onShowMoreProductsClick = {
                                navigateToProductList(mapOf("product_list_title" to newArrivalsTitle))
                            },
                            onAddToCartClick = viewModel::addToCart,
                            onRemoveFromCartClick = viewModel::deleteFromCart,
                            showStock = state.isSuperUser,
                        )
                    }
                }
                // Offers section — only shown when there are app offers
                item {
                    // Once loading ends with an empty appOffers list, the item emits no content at
                    // all.
                    if (state.appOffersLoading) {
                        ProductCarouselPlaceholder()
                    } else if (state.appOffers.isNotEmpty()) {
                        val appOffersTitle = stringResource(Res.string.app_offers)
                        // The navigation map carries the tag taken from
                        // ProductListType.Offers.queries, or an empty string when that map has no
                        // "tag" entry.
                        ProductSectionRow(
                            title = appOffersTitle,
                            items = state.appOffers,
                            installmentPriceEnabled = state.installmentPriceEnabled,
                            toggleFavorite = { id, fav -> if (isLoggedIn) viewModel.toggleFavorite(id, fav) else onRequireAuth() },
                            discountedPrice = { price -> state.discountedPrice(price) },
                            isFavorite = { id -> if (isLoggedIn) state.isFavorite(id) else false },
                            cartCounter = { id -> state.getCartCounter(id) },
                            onProductClick = onProductClick,
                            onShowMoreProductsClick = {
                                navigateToProductList(mapOf("product_list_title" to appOffersTitle, "tag" to (ProductListType.Offers.queries["tag"] ?: "")))
                            },
                            onAddToCartClick = viewModel::addToCart,
                            onRemoveFromCartClick = viewModel::deleteFromCart,
                            showStock = state.isSuperUser,
                        )
                    }
                }
                // On Sales section — only shown when there are products on sale
                item {
                    if (state.onSalesLoading) {
                        ProductCarouselPlaceholder()
                    } else if (state.onSales.isNotEmpty()) {
                        val onSalesTitle = stringResource(Res.string.on_sales)
                        // Show-more opens the list with on_sale set to "true" next to the title.
                        ProductSectionRow(
                            title = onSalesTitle,
                            items = state.onSales,
                            installmentPriceEnabled = state.installmentPriceEnabled,
                            toggleFavorite = { id, fav -> if (isLoggedIn) viewModel.toggleFavorite(id, fav) else onRequireAuth() },
                            discountedPrice = { price -> state.discountedPrice(price) },
                            isFavorite = { id -> if (isLoggedIn) state.isFavorite(id) else false },
                            cartCounter = { id -> state.getCartCounter(id) },
                            onProductClick = onProductClick,
                            onShowMoreProductsClick = {
                                navigateToProductList(mapOf("product_list_title" to onSalesTitle, "on_sale" to "true"))
                            },
                            onAddToCartClick = viewModel::addToCart,
                            onRemoveFromCartClick = viewModel::deleteFromCart,
                            showStock = state.isSuperUser,
                        )
                    }
                }
                // Featured section — only shown when there are featured products
                item {
                    if (state.featuredLoading) {
                        ProductCarouselPlaceholder()
                    } else if (state.featured.isNotEmpty()) {
                        val featuredTitle = stringResource(Res.string.featured)
                        // Show-more opens the list with featured set to "true" next to the title.
                        ProductSectionRow(
                            title = featuredTitle,
                            items = state.featured,
                            installmentPriceEnabled = state.installmentPriceEnabled,
                            toggleFavorite = { id, fav -> if (isLoggedIn) viewModel.toggleFavorite(id, fav) else onRequireAuth() },
                            discountedPrice = { price -> state.discountedPrice(price) },
                            isFavorite = { id -> if (isLoggedIn) state.isFavorite(id) else false },
                            cartCounter = { id -> state.getCartCounter(id) },
                            onProductClick = onProductClick,
                            onShowMoreProductsClick = {
                                navigateToProductList(mapOf("product_list_title" to featuredTitle, "featured" to "true"))
                            },
                            onAddToCartClick = viewModel::addToCart,
                            onRemoveFromCartClick = viewModel::deleteFromCart,
                            showStock = state.isSuperUser,
                        )
                    }
                }


                item {
                    ProductSection(
                        title = "Top Brands",
                        products = listOf(),
                        onProductClick = {},
                        installmentPriceEnabled = false
                    )
                }
            }
        }

        // Later children of a Box are drawn above earlier ones, so the scrim covers the
        // refreshable list, and it fades in and out as the update type enters or leaves FORCED.
        AnimatedVisibility(
            visible = state.updateInfo.type == UpdateType.FORCED,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            ForcedUpdateScrim(modifier = Modifier.fillMaxSize())
        }

        // The dialog appears for every update type except NONE. For FORCED it is drawn after the
        // scrim, so it stays above the overlay and remains usable.
        if (state.updateInfo.type != UpdateType.NONE) {
            UpdateDialog(
                updateInfo = state.updateInfo,
                onDismiss = { viewModel.dismissUpdateDialog() },
                onContactSupportClick = { viewModel.showContactSupport() },
                onUpdateNowClick = onUpdateNowClick,
            )
        }

        // Copying the property into a local lets the null check below smart-cast it to non-null
        // for the dialog call.
        val currentContactInfo = state.contactInfo
        // Both the flag and the contact info are needed; a true flag with null info shows nothing.
        if (state.showContactSupportDialog && currentContactInfo != null) {
            PlatformContactSupportDialog(
                info = currentContactInfo,
                onDismiss = viewModel::dismissContactSupport,
            )
        }

        // Placed last so snackbars draw above the dialogs and scrim; the bottom padding is 92dp
        // when platformUsesCupertinoChrome() returns true and 4dp otherwise.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp)
                .padding(bottom = if (platformUsesCupertinoChrome()) 92.dp else 4.dp),
        )
    }
}

/**
 * With the defaults, a row shows no favorites, a discounted price equal to the original, a cart
 * count of 0 and ignored cart taps, so only title, items and the two click callbacks must be
 * given.
 */
@Composable
fun ProductSectionRow(
    title: String,
    items: List<ProductThumbnail>,
    installmentPriceEnabled: Boolean = false,
    toggleFavorite: (Int, Boolean) -> Unit = { _, _ -> },
    discountedPrice: (Double) -> Double? = { it },
    isFavorite: (Int) -> Boolean = { false },
    cartCounter: (Int) -> Int = { 0 },
    onProductClick: (Int) -> Unit,
    onShowMoreProductsClick: () -> Unit,
    onAddToCartClick: (ProductThumbnail) -> Unit = {},
    onRemoveFromCartClick: (Int) -> Unit = {},
    showStock: Boolean = false,

    ) {
    // Both the whole header row and the arrow button call onShowMoreProductsClick, so either one
    // opens the full list.
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onShowMoreProductsClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = title,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = { onShowMoreProductsClick() }) {
                Icon(
                    imageVector = Icons.Rounded.KeyboardArrowRight,
                    contentDescription = "Show More Product"
                )
            }
        }

        // Card width depends on the space this row gets: at 400dp wide a card is 180dp (45
        // percent), at 800dp it is 240dp, and at 1200dp it is 220dp.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            val cardWidth = when {
                maxWidth >= 1000.dp -> 220.dp
                maxWidth >= 700.dp  -> 240.dp
                else                -> maxWidth * 0.45f
            }

            // The 16dp content padding applies on all four sides, so the first and last cards keep
            // a 16dp gap from the edges while neighbors sit 8dp apart.
            LazyRow(
                Modifier.wrapContentSize().fillMaxWidth(),
                contentPadding = PaddingValues(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Items are given by index with no key, so each card is identified by its position
                // in the list rather than by product id.
                items(items.size) { index ->
                    val item = items[index]
                    Box(
                        modifier = Modifier.width(cardWidth),
                        contentAlignment = Alignment.Center
                    ) {
                        // cartCounter, discountedPrice and isFavorite run while each visible card
                        // is composed, so a card shows fresh values whenever the row recomposes
                        // with new lambdas.
                        PlatformSmallProductCard(
                            id = item.id,
                            image = item.img,
                            category = item.categories,
                            title = item.name,
                            cartCounter = cartCounter(item.id),
                            onProductClick = onProductClick,
                            originalPrice = item.price,
                            discountedPrice = discountedPrice(item.price),
                            onFavouriteClick = { id, isFav -> toggleFavorite(id, isFav) },
                            isFavorite = isFavorite(item.id),
                            onAddToCart = { onAddToCartClick(item) },
                            onRemoveFromCart = { onRemoveFromCartClick(item.id) },
                            showStock = showStock,
                            stock = item.stockStatus,
                            installmentPriceText = item.installmentPriceText,
                            installmentPriceEnabled = installmentPriceEnabled,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Dims everything beneath it with the theme scrim color at 80 percent opacity.
 */
@Composable
internal fun ForcedUpdateScrim(modifier: Modifier = Modifier) {
    // The clickable has no indication and an empty onClick, so it takes every tap without visible
    // feedback and keeps taps from reaching the list beneath.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.8f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClick = {},
            ),
    )
}
