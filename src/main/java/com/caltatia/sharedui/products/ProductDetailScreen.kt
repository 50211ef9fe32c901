/*
 * Renders the product page from ProductDetailViewModel. Its state flow drives every section, and
 * its cartFeedback flow, collected for as long as the screen shows, fills the inline message above
 * the cart bar. The scaffold body picks a spinner, an error with retry, or a LazyColumn of keyed
 * sections, and the bottom bar exists only once a product has loaded. Taps that change data go
 * back to the view model through action objects built from it, while navigation leaves through the
 * callback parameters. PriceSection, OptionsSection and CartActionBar all read the same
 * ProductDetailState, so one state change updates them together.
 */
package com.caltatia.sharedui.products

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.caltatia.shared.data.model.PRODUCT_ARG_BRAND_ID
import com.caltatia.shared.data.model.PRODUCT_ARG_CATEGORY
import com.caltatia.shared.data.model.PRODUCT_ARG_TITLE
import com.caltatia.shared.data.model.Review
import com.caltatia.shared.data.model.volume
import com.caltatia.shared.viewmodel.CartFeedbackEvent
import com.caltatia.shared.viewmodel.ProductDetailState
import com.caltatia.shared.viewmodel.ProductDetailViewModel
import com.caltatia.sharedui.common.component.FavoriteIconButton
import com.caltatia.sharedui.common.component.LinePagerIndicators
import com.caltatia.sharedui.common.component.PlatformTopBar
import com.caltatia.sharedui.common.component.PriceView2
import com.caltatia.sharedui.common.component.SalesBadge
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.add_to_cart
import com.caltatia.sharedui.resources.cart_added_message
import com.caltatia.sharedui.resources.cart_removed_message
import com.caltatia.sharedui.resources.customer_reviews_title
import com.caltatia.sharedui.resources.decant_selection_title
import com.caltatia.sharedui.resources.description
import com.caltatia.sharedui.resources.full_bottle
import com.caltatia.sharedui.resources.full_pay
import com.caltatia.sharedui.resources.in_stock
import com.caltatia.sharedui.resources.in_stock_count
import com.caltatia.sharedui.resources.installment_pay
import com.caltatia.sharedui.resources.no_reviews_yet
import com.caltatia.sharedui.resources.out_of_stock_msg
import com.caltatia.sharedui.resources.product_attributes_title
import com.caltatia.sharedui.resources.product_data_is_unavailable
import com.caltatia.sharedui.resources.product_detail_title
import com.caltatia.sharedui.resources.related_products
import com.caltatia.sharedui.resources.reviews_count
import com.caltatia.sharedui.resources.show_less
import com.caltatia.sharedui.resources.show_more
import com.caltatia.sharedui.resources.variation_not_selected_msg
import org.jetbrains.compose.resources.stringResource

/**
 * The product page: image header (pinch to zoom, favorite, share), name with its brands and
 * categories (each opens their list), price with sale, installments and full-pay price, the decant
 * and full-bottle or variation options, description and specifications, top reviews and related
 * products; the bar at the bottom adds the choice to the cart or steps its quantity. [isLoggedIn]
 * tells that the shopper is signed in; [onRequireAuth] asks a guest to sign in to use the favorite.
 */
@Composable
fun ProductDetailScreen(
    viewModel: ProductDetailViewModel,
    onReviewClick: (Int, List<Int>) -> Unit,
    onProductListOpen: (Map<String, String>) -> Unit,
    onRelatedProductClick: (Int) -> Unit,
    onBackClick: () -> Unit,
    onOpenLink: (String, String) -> Unit,
    isLoggedIn: Boolean,
    onRequireAuth: () -> Unit,
) {
    // Each new state from the view model recomposes the screen, and every section below reads this
    // one snapshot.
    val state by viewModel.state.collectAsState()
    // Handed to the collector below and read by CartActionBar as its feedback.
    val inlineCartFeedbackState = remember { mutableStateOf<CartFeedbackEvent?>(null) }
    val manualBottomBarVisibleState = remember { mutableStateOf(false) }
    // Keyed on the view model, so collection starts once, restarts only if a different view model
    // is passed, and stops when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.cartFeedback.collect(CartFeedbackCollector(inlineCartFeedbackState, manualBottomBarVisibleState))
    }
    val product = state.product
    Scaffold(
        topBar = {
            PlatformTopBar(
                title = { Text(text = stringResource(Res.string.product_detail_title)) },
                onBack = onBackClick,
            )
        },
        bottomBar = {
            if (product != null) {
                // Built only while a product exists, so a loading or failed page has no cart bar.
                CartActionBar(
                    state = state,
                    feedback = inlineCartFeedbackState.value,
                    onAddToCart = AddToCartAction(viewModel),
                    onIncrease = IncreaseQuantityAction(viewModel),
                    onRemove = RemoveItemAction(viewModel),
                )
            }
        },
    ) { padding ->
        when {
            // The spinner shows only when nothing has loaded yet. Once a product is in state, a
            // reload keeps the page on screen instead of blanking it.
            product == null && state.isLoading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // No product and no loading counts as failure, even when errorMessage is null.
            product == null -> Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null errorMessage falls back to the generic unavailable text, so the message
                // is never empty.
                Text(text = state.errorMessage ?: stringResource(Res.string.product_data_is_unavailable))
                Spacer(Modifier.height(12.dp))
                // Retrying goes through the view model; this composable holds no load logic of its
                // own.
                Button(onClick = ProductRetryAction(viewModel), content = RetryText)
            }
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = padding,
            ) {
                // Each section has a fixed string key, so the list keeps items and their
                // remembered state in place when the optional specifications or related sections
                // appear or disappear.
                item(key = "images") {
                    // A guest never sees the heart filled, whatever state.isFavorite holds, and
                    // tapping it asks for sign-in instead of toggling. Share hands the product
                    // name and state.shareLink to onOpenLink.
                    ProductImageHeader(
                        images = product.imageUrls,
                        name = product.name,
                        isFavorite = isLoggedIn && state.isFavorite,
                        onFavoriteClick = { if (isLoggedIn) viewModel.toggleFavorite() else onRequireAuth() },
                        onShareClick = { onOpenLink(product.name, state.shareLink) },
                    )
                }
                item(key = "title") {
                    Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                        Text(text = product.name, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                        Row(
                            modifier = Modifier.horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // A brand chip opens a list filtered by the brand's id, with the
                            // brand's name as the list title.
                            product.brands.forEach { brand ->
                                AssistChip(
                                    onClick = { onProductListOpen(mapOf(PRODUCT_ARG_BRAND_ID to brand.id, PRODUCT_ARG_TITLE to brand.name)) },
                                    label = { Text(brand.name) },
                                )
                            }
                            // The argument map holds only strings, so the category id is turned
                            // into text here, while the brand id goes in as it is.
                            product.categories.forEach { category ->
                                AssistChip(
                                    onClick = { onProductListOpen(mapOf(PRODUCT_ARG_CATEGORY to category.id.toString(), PRODUCT_ARG_TITLE to category.name)) },
                                    label = { Text(category.name) },
                                )
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                        // With no payment method discounts the full-pay row is skipped; otherwise
                        // DiscountedPriceFunction, built from the state, supplies that price.
                        PriceSection(
                            state = state,
                            discountedPrice = if (state.paymentMethodDiscounts.isEmpty()) PriceSectionNoDiscount else DiscountedPriceFunction(state),
                        )
                    }
                }
                // Selecting options and checking their availability are left to the view model;
                // OptionsSection only reflects what the state says is selected.
                item(key = "options") {
                    OptionsSection(
                        state = state,
                        onDecantSelected = DecantSelectAction(viewModel),
                        onFullBottleSelected = FullBottleSelectAction(viewModel),
                        isOptionAvailable = OptionAvailableCheck(viewModel),
                        onOptionSelected = OptionSelectAction(viewModel),
                    )
                }
                item(key = "description") {
                    DescriptionSection(short = product.shortDescription, long = product.description)
                }
                // Leaves out attributes flagged as variation and those without options. For
                // example, an attribute with options Woody and Amber shows as one row reading
                // Woody, Amber.
                val specifications = product.attributes.filter { !it.variation && it.options.isNotEmpty() }
                // The whole item is omitted when no attribute qualifies, so no empty heading
                // shows.
                if (specifications.isNotEmpty()) {
                    item(key = "specifications") {
                        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                            SectionTitle(stringResource(Res.string.product_attributes_title))
                            specifications.forEach { attribute ->
                                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                                    Text(attribute.name, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant)
                                    Text(attribute.options.joinToString(", "), modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }
                }
                // See all passes the product id and state.categoryIds to onReviewClick.
                item(key = "reviews") {
                    ReviewsSection(
                        ratingCount = product.ratingCount,
                        reviews = state.topReviews,
                        onSeeAll = { onReviewClick(product.id, state.categoryIds) },
                    )
                }
                if (state.relatedProducts.isNotEmpty()) {
                    item(key = "related") {
                        Column(Modifier.padding(vertical = 8.dp)) {
                            Box(Modifier.padding(horizontal = 16.dp)) { SectionTitle(stringResource(Res.string.related_products)) }
                            val related = state.relatedProducts
                            LazyRow(
                                contentPadding = PaddingValues(horizontal = 16.dp),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                            ) {
                                // Keys come from product ids, which must be unique within the row,
                                // since Compose rejects duplicate keys in a lazy list. A tap
                                // reports the tapped product's id through onRelatedProductClick.
                                items(
                                    count = related.size,
                                    key = { index -> related[index].id },
                                    contentType = RelatedProductsContentType(RelatedProductsNoContentType, related),
                                ) { index ->
                                    RelatedProductsItem(related, index) { onRelatedProductClick(it.id) }
                                }
                            }
                        }
                    }
                }
                // Leaves 24dp of space below the last section, in addition to the scaffold padding
                // already applied as contentPadding.
                item(key = "foot") { Spacer(Modifier.height(24.dp)) }
            }
        }
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(text = text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
}

/** The pictures, one page each; a page zooms up to 3x and returns to 1x once another page shows. */
@Composable
private fun ProductImageHeader(
    images: List<String>,
    name: String,
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    // At least one page always exists: with no images the single page gives AsyncImage a null
    // model, so the header keeps its size. For example, 0 urls give 1 page and 3 urls give 3
    // pages.
    val pagerState = rememberPagerState(pageCount = { images.size.coerceAtLeast(1) })
    // Puts a white backing under the Fit-scaled picture. The height is capped at 380dp whatever
    // the width.
    Box(Modifier.fillMaxWidth().heightIn(max = 380.dp).aspectRatio(1f).background(Color.White)) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val scale = remember { mutableFloatStateOf(1f) }
            // Scale and offset are remembered inside the page lambda, so each page keeps its own
            // zoom.
            val offset = remember { mutableStateOf(Offset.Zero) }
            // Runs again whenever the current page changes or a swipe starts or ends.
            // ProductImageHeaderReset receives the pager state, this page's index and both zoom
            // states.
            LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress, block = ProductImageHeaderReset(pagerState, page, scale, offset))
            // getOrNull lets the single page of an empty list pass null instead of throwing.
            // pointerInput is keyed on Unit, so the gesture handler is set up once per page and
            // keeps writing to the same scale and offset.
            AsyncImage(
                model = images.getOrNull(page),
                contentDescription = name,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxSize()
                    .clipToBounds()
                    .pointerInput(Unit, ProductImageZoomGestures(scale, offset))
                    .graphicsLayer {
                        // Zoom state is read inside graphicsLayer, so pinching redraws the layer
                        // without recomposing the pager. clipToBounds comes before it and keeps a
                        // zoomed picture inside its page, while the 24dp padding after it is
                        // scaled along with the image.
                        scaleX = scale.floatValue
                        scaleY = scale.floatValue
                        translationX = offset.value.x
                        translationY = offset.value.y
                    }
                    .padding(24.dp),
            )
        }
        // A single picture gets no indicator.
        if (images.size > 1) {
            LinePagerIndicators(
                count = images.size,
                selectedIndex = pagerState.currentPage,
                modifier = Modifier.align(Alignment.BottomCenter).padding(12.dp),
            )
        }
        // The favorite and share buttons sit over the top-right corner of the pager.
        Row(Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            FavoriteIconButton(isFavorite = isFavorite, onClick = onFavoriteClick, modifier = Modifier.size(40.dp))
            IconButton(onClick = onShareClick, content = ShareIcon)
        }
    }
}

/** The price of the choice, its sale percentage, the installment and the full-pay price. */
@Composable
private fun PriceSection(state: ProductDetailState, discountedPrice: (Double?) -> Double?) {
    // Without a price nothing in this section renders, including the installment and full-pay
    // rows.
    val price = state.price ?: return
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The sale flag and regular price go to PriceView2 together, and the badge beside it
            // shows state.salesPercentage() only while the product is on sale.
            PriceView2(price = price, onSale = state.isOnSale, regularPrice = state.regularPrice, magnifier = 1.3)
            if (state.isOnSale) {
                Spacer(Modifier.width(8.dp))
                SalesBadge(discount = state.salesPercentage())
            }
        }
        // The installment row appears only when the state holds an installment price.
        state.installmentPrice?.let { installment ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(Res.string.installment_pay), color = Color.Gray, fontSize = 12.sp)
                Spacer(Modifier.width(8.dp))
                // Reads as the count, then x, then the per-installment price; with a count of 3 it
                // reads 3 x followed by the amount.
                Text(text = "${ProductDetailState.INSTALLMENT_COUNT} x ", fontSize = 12.sp)
                PriceView2(price = installment, magnifier = 0.9)
            }
        }
        // The full-pay row shows only when discountedPrice returns a value for the current price.
        // PriceSectionNoDiscount always returns null, so it hides the row.
        discountedPrice(price)?.let { fullPay ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(Res.string.full_pay), color = Color.Gray, fontSize = 12.sp)
                Spacer(Modifier.width(8.dp))
                PriceView2(price = fullPay, magnifier = 0.9)
            }
        }
    }
}

/**
 * A perfume's decants and full bottle, or else one row of options per variation attribute;
 * what cannot be bought is shown disabled.
 */
@Composable
private fun OptionsSection(
    state: ProductDetailState,
    onDecantSelected: (com.caltatia.shared.data.model.Decant) -> Unit,
    onFullBottleSelected: () -> Unit,
    isOptionAvailable: (Int, String) -> Boolean,
    onOptionSelected: (Int, String) -> Unit,
) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        // Decants take precedence: when there are any, no variation attribute rows are shown, and
        // the full bottle joins the decants' chip row.
        if (state.decants.isNotEmpty()) {
            SectionTitle(stringResource(Res.string.decant_selection_title))
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A decant chip is selected when its variationId matches the selected decant's and
                // is disabled when out of stock. Tapping passes the decant to the view model.
                state.decants.forEach { decant ->
                    FilterChip(
                        selected = state.selectedDecant?.variationId == decant.variationId,
                        onClick = { onDecantSelected(decant) },
                        enabled = decant.isInStock,
                        label = { Text(decant.volume) },
                    )
                }
                // The full-bottle chip appears only when state.fullBottle exists, and its
                // selection comes from isFullBottleSelected rather than an id. A missing volume
                // leaves a trailing space, which trim() removes.
                state.fullBottle?.let { bottle ->
                    FilterChip(
                        selected = state.isFullBottleSelected,
                        onClick = onFullBottleSelected,
                        enabled = bottle.isInStock,
                        label = { Text("${stringResource(Res.string.full_bottle)} ${bottle.volume().orEmpty()}".trim()) },
                    )
                }
            }
        } else {
            // The attribute's position is the index used by selectedOptions, isOptionAvailable and
            // onOptionSelected, so this order must match the view model's.
            state.variationAttributes.forEachIndexed { index, attribute ->
                Text(text = attribute.name, style = MaterialTheme.typography.titleSmall)
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each option's chip is selected when it equals the option stored for that
                    // attribute's index.
                    attribute.options.forEach { option ->
                        FilterChip(
                            selected = state.selectedOptions[index] == option,
                            onClick = { onOptionSelected(index, option) },
                            enabled = isOptionAvailable(index, option),
                            label = { Text(option) },
                            trailingIcon = VariationSelectionEmptyContent,
                        )
                    }
                }
            }
        }
        // The not-selected warning is a flag in the state; this composable never sets it.
        if (state.showVariationNotSelected) {
            Text(
                text = stringResource(Res.string.variation_not_selected_msg),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Takes the first case that matches. Out of stock wins; then a selected variation that
        // manages stock shows its count; then a product with no selected variation that manages
        // stock shows the product's count; otherwise a plain in-stock line shows. For example, a
        // selected variation with manageStock true and stock 4 gives the count text with 4, and a
        // null stock counts as 0.
        val stockText = when {
            !state.isInStock -> stringResource(Res.string.out_of_stock_msg)
            state.selectedVariation?.manageStock == true -> stringResource(Res.string.in_stock_count, state.selectedVariation?.stock ?: 0)
            state.selectedVariation == null && state.product?.manageStock == true ->
                stringResource(Res.string.in_stock_count, state.product?.stock ?: 0)
            else -> stringResource(Res.string.in_stock)
        }
        // Green while in stock, and the error colour otherwise.
        Text(
            text = stockText,
            color = if (state.isInStock) Color(0xFF2E7D32) else MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 6.dp),
        )
    }
}

@Composable
private fun DescriptionSection(short: String, long: String) {
    // Nothing renders, not even the divider, when both texts are blank.
    if (short.isBlank() && long.isBlank()) return
    // rememberSaveable keeps the expanded flag across configuration changes and restored state.
    var expanded by rememberSaveable { mutableStateOf(false) }
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        HorizontalDivider(Modifier.padding(bottom = 8.dp))
        SectionTitle(stringResource(Res.string.description))
        if (short.isNotBlank()) Text(text = short, style = MaterialTheme.typography.bodyMedium)
        // The long text is offered only when it adds something: if it is blank or the same as the
        // short text, the toggle is hidden. It starts collapsed, and the button switches between
        // show more and show less.
        if (long.isNotBlank() && long != short) {
            if (expanded) Text(text = long, style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = { expanded = !expanded }) {
                Text(stringResource(if (expanded) Res.string.show_less else Res.string.show_more))
            }
        }
    }
}

/** The top reviews in a row, with the way to all of them and to write one. */
@Composable
private fun ReviewsSection(ratingCount: Int, reviews: List<Review>, onSeeAll: () -> Unit) {
    Column(Modifier.padding(vertical = 8.dp)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                SectionTitle(stringResource(Res.string.customer_reviews_title))
                // The count line is left out when there are no ratings.
                if (ratingCount > 0) {
                    Text(stringResource(Res.string.reviews_count, ratingCount), style = MaterialTheme.typography.bodySmall)
                }
            }
            // See all and the write button below both call onSeeAll; writing a review has no
            // callback of its own.
            TextButton(onClick = onSeeAll, content = SeeAllReviewsText)
        }
        // An empty list shows a plain notice instead of the row.
        if (reviews.isEmpty()) {
            Text(
                text = stringResource(Res.string.no_reviews_yet),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Content is built once per composition of the row and invoked for each index with
                // the item scope.
                val content = CommentsItemsContent(reviews)
                // The key lambda casts each item to Review to read its id. Content types all come
                // out null through CommentsItemsNoContentType, so every card shares one type.
                items(
                    count = reviews.size,
                    key = CommentsItemsKey({ (it as Review).id }, reviews),
                    contentType = CommentsItemsContentType(CommentsItemsNoContentType, reviews),
                ) { index -> content(this, index) }
            }
        }
        OutlinedButton(
            onClick = onSeeAll,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            WriteReviewIcon()
            Spacer(Modifier.width(6.dp))
            // WriteReviewText has a RowScope receiver, so it is called with this button's
            // RowScope.
            WriteReviewText(this)
        }
    }
}

/**
 * The foot of the page: the out-of-stock message, the add button, or the quantity of the choice in
 * the cart with its stepper; the last cart change shows above it for a moment.
 */
@Composable
private fun CartActionBar(
    state: ProductDetailState,
    feedback: CartFeedbackEvent?,
    onAddToCart: () -> Unit,
    onIncrease: () -> Unit,
    onRemove: () -> Unit,
) {
    val cartItem = state.cartItem
    // Being in the cart wins over stock: an item already in the cart shows its stepper even if the
    // product is now out of stock. Otherwise, out of stock shows the message and everything else
    // gets the add button.
    val action = when {
        cartItem != null -> ProductDetailCartActionState.Quantity
        !state.isInStock -> ProductDetailCartActionState.Message
        else -> ProductDetailCartActionState.Button
    }
    Surface(tonalElevation = 3.dp, shadowElevation = 6.dp) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
            // Only the added and removed events produce text; null or any other event shows
            // nothing.
            when (feedback) {
                CartFeedbackEvent.AddedToCart -> FeedbackText(stringResource(Res.string.cart_added_message))
                CartFeedbackEvent.RemovedFromCart -> FeedbackText(stringResource(Res.string.cart_removed_message))
                else -> Unit
            }
            when (action) {
                ProductDetailCartActionState.Button -> Button(
                    onClick = onAddToCart,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                ) { Text(stringResource(Res.string.add_to_cart)) }
                ProductDetailCartActionState.Message -> Text(
                    text = stringResource(Res.string.out_of_stock_msg),
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.SemiBold,
                )
                ProductDetailCartActionState.Quantity -> Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Nulls are dropped before joining. For example, with no decant selected only
                    // the product name shows, and with one it reads name · volume.
                    Text(
                        text = listOfNotNull(state.product?.name, state.selectedDecant?.volume).joinToString(" · "),
                        modifier = Modifier.weight(1f),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    val quantity = cartItem?.quantity ?: 0
                    // The same onRemove runs at every quantity; at 1 or less only the icon
                    // changes, to a bin.
                    IconButton(onClick = onRemove) {
                        Icon(
                            imageVector = if (quantity <= 1) Icons.Filled.Delete else Icons.Filled.Remove,
                            contentDescription = "Remove",
                        )
                    }
                    Text(text = quantity.toString(), fontWeight = FontWeight.Bold)
                    // Adding stops at state.maxQuantity: with a max of 5 and 5 in the cart, the
                    // plus button is disabled.
                    IconButton(onClick = onIncrease, enabled = quantity < state.maxQuantity, content = IncreaseQuantityIcon)
                }
            }
        }
    }
}

/**
 * Small primary-coloured text with space below it, placed above the bar's main control.
 */
@Composable
private fun FeedbackText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 6.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.bodySmall,
    )
}
