/*
 * Builds the cart tab from the CartViewModel's state flow, so every change to that state redraws
 * the screen. Three channels reach beyond the layout. The view model's one-off feedback events go
 * to a snackbar host. The list's scroll position drives whether the tab row shows. Row actions go
 * back to the view model as method references passed into cartItemsContent. Which list, banner,
 * empty message and bottom bar appear depends only on the saved tab and the current
 * CartScreenUiState.
 */
package com.caltatia.sharedui.cart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.caltatia.shared.data.model.ChangeType
import com.caltatia.shared.data.model.ValidationInfo
import com.caltatia.shared.viewmodel.CartScreenUiState
import com.caltatia.shared.viewmodel.CartViewModel
import com.caltatia.sharedui.common.component.PriceView2
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.cart_removed_message
import com.caltatia.sharedui.resources.cart_tab_current
import com.caltatia.sharedui.resources.cart_tab_next_order
import com.caltatia.sharedui.resources.cart_updated_items_title
import com.caltatia.sharedui.resources.cart_validation_multiple_issues
import com.caltatia.sharedui.resources.cart_validation_network_error
import com.caltatia.sharedui.resources.cart_validation_out_of_stock_short
import com.caltatia.sharedui.resources.cart_validation_price_changed
import com.caltatia.sharedui.resources.cart_validation_regular_price_changed
import com.caltatia.sharedui.resources.cart_validation_stock_changed
import com.caltatia.sharedui.resources.confirm_updates
import com.caltatia.sharedui.resources.empty_cart
import com.caltatia.sharedui.resources.full_pay
import com.caltatia.sharedui.resources.moved_to_cart_message
import com.caltatia.sharedui.resources.moved_to_next_order_message
import com.caltatia.sharedui.resources.next_order_empty_message
import com.caltatia.sharedui.resources.next_order_empty_title
import com.caltatia.sharedui.resources.out_of_stock_msg
import com.caltatia.sharedui.resources.proceed_to_checkout
import com.caltatia.sharedui.resources.removed_from_next_order_message
import com.caltatia.sharedui.resources.retry
import com.caltatia.sharedui.resources.review_the_changes_before_proceeding
import com.caltatia.sharedui.resources.total
import com.caltatia.sharedui.resources.validating_cart_items
import com.caltatia.sharedui.resources.view_next_order
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * The cart tab: the cart and the next-order list under two tabs (hidden while scrolling down),
 * rows that swipe to the other list, the validation against the shop, and a bottom bar with the
 * total and the way to checkout. Checkout waits until the changes the validation found are
 * confirmed and no line is out of stock. [onRequireAuth] (ask to sign in) goes unused: nothing here
 * needs a signed-in shopper.
 */
@Composable
fun CartScreen(
    viewModel: CartViewModel,
    onCheckoutClick: () -> Unit,
    onProductClick: (Int) -> Unit,
    onRequireAuth: () -> Unit,
) {
    // Each new CartScreenUiState recomposes the screen, and every reading below uses this one
    // snapshot.
    val state by viewModel.uiState.collectAsState()
    // Saveable, so the chosen tab survives recreation. Its ordinal is also the TabRow index, so
    // CartTab's order must match the order of the two Tab calls: Cart first, then NextOrder.
    var selectedTab by rememberSaveable { mutableStateOf(CartTab.Cart) }
    // Saveable, so the swipe hint plays once and not again after recreation; it becomes true only
    // through onSwipeHintPlayed.
    var swipeHintPlayed by rememberSaveable { mutableStateOf(false) }
    // One host serves both the feedback collector and the checkout checks.
    val snackbarHostState = remember { SnackbarHostState() }
    // The same list state serves both tabs, so a scroll position is not kept per tab. The scroll
    // collector below watches it too.
    val listState = rememberLazyListState()
    // Not saveable; it starts visible, is written by TabsVisibilityCollector and is read by
    // AnimatedVisibility.
    val tabsVisible = remember { mutableStateOf(true) }
    // The checkout click is not a coroutine, so this scope launches the suspending showSnackbar
    // calls.
    val scope = rememberCoroutineScope()

    // The strings are resolved here because stringResource only works in composition, while the
    // collector and click handlers get them as plain strings.
    val movedToCartMessage = stringResource(Res.string.moved_to_cart_message)
    val cartRemovedMessage = stringResource(Res.string.cart_removed_message)
    val movedToNextOrderMessage = stringResource(Res.string.moved_to_next_order_message)
    val removedFromNextOrderMessage = stringResource(Res.string.removed_from_next_order_message)
    val reviewChangesMessage = stringResource(Res.string.review_the_changes_before_proceeding)
    val outOfStockMessage = stringResource(Res.string.out_of_stock_msg).trim()

    // Keyed on the view model only, so the collection restarts only for a new view model. The
    // messages it holds are the ones resolved when it first launched.
    LaunchedEffect(viewModel) {
        // The collector gets the host, the four messages and this effect's own coroutine scope
        // (this).
        viewModel.cartFeedback.collect(
            CartFeedbackCollector(
                snackbarHostState,
                movedToCartMessage,
                cartRemovedMessage,
                movedToNextOrderMessage,
                removedFromNextOrderMessage,
                this,
            )
        )
    }
    // The list state is remembered, so this collection runs once for the life of the screen.
    LaunchedEffect(listState) {
        // snapshotFlow emits a new (index, offset) pair only when either value differs from the
        // last one. The two fresh IntRef cells live as long as this collection, so the collector
        // has mutable ints it can keep between emissions.
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect(TabsVisibilityCollector(Ref.IntRef(), Ref.IntRef(), tabsVisible))
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        bottomBar = {
            if (selectedTab == CartTab.Cart && state.cartItems.isNotEmpty()) {
                // The bar appears only on the Cart tab with at least one cart line, so an empty
                // cart or the next-order tab has no checkout.
                CartBottomBar(
                    state = state,
                    onCheckoutClick = {
                        if (state.requiresAttention) {
                            // showSnackbar suspends until the snackbar is dismissed, so it runs in
                            // its own launched coroutine.
                            scope.launch { snackbarHostState.showSnackbar(reviewChangesMessage) }
                        } else if (state.hasOutOfStockItems) {
                            scope.launch { snackbarHostState.showSnackbar(outOfStockMessage) }
                        } else {
                            // Reached only when nothing needs confirming and no line is out of
                            // stock.
                            onCheckoutClick()
                        }
                    },
                )
            }
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Hiding the tab row frees the room above the list; the banner and list stay where
            // they are.
            AnimatedVisibility(visible = tabsVisible.value) {
                TabRow(selectedTabIndex = selectedTab.ordinal) {
                    Tab(
                        selected = selectedTab == CartTab.Cart,
                        onClick = { selectedTab = CartTab.Cart },
                        text = { Text("${stringResource(Res.string.cart_tab_current).trim()} (${state.cartItemCount})") },
                    )
                    Tab(
                        selected = selectedTab == CartTab.NextOrder,
                        onClick = { selectedTab = CartTab.NextOrder },
                        text = { Text("${stringResource(Res.string.cart_tab_next_order).trim()} (${state.nextOrderItems.size})") },
                    )
                }
            }
            // The validation banner belongs to the cart only; retry and confirm go straight to the
            // view model.
            if (selectedTab == CartTab.Cart) {
                ValidationBanner(
                    state = state,
                    onRetry = viewModel::validateCart,
                    onConfirm = viewModel::confirmValidation,
                )
            }
            // The list shown, its keys and its empty state all follow the tab chosen here.
            val items = if (selectedTab == CartTab.Cart) state.cartItems else state.nextOrderItems
            if (items.isEmpty()) {
                // While loading with no lines, the area stays blank instead of showing an empty
                // message too early.
                if (!state.isLoading) {
                    // The button that leads to the next order is offered only when that list has
                    // something in it.
                    EmptyList(
                        selectedTab = selectedTab,
                        hasNextOrderItems = state.nextOrderItems.isNotEmpty(),
                        onViewNextOrder = { selectedTab = CartTab.NextOrder },
                    )
                }
            } else {
                LazyColumn(
                    state = listState,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The key joins the tab name, productId and variationId, for example
                    // "Cart-12-3" and "NextOrder-12-3". The same product in both lists, or in two
                    // variations, therefore gets distinct keys, and row state never carries across
                    // tabs. Two lines with the same product and variation in one list would give
                    // duplicate keys, which LazyColumn rejects. infoMapper must stay a composable
                    // call, because validationMessage resolves strings.
                    items(
                        count = items.size,
                        key = { index -> "${selectedTab.name}-${items[index].productId}-${items[index].variationId}" },
                        itemContent = cartItemsContent(
                            items = items,
                            displayedItems = items,
                            selectedTab = selectedTab,
                            showSwipeHint = !swipeHintPlayed,
                            onSwipeHintPlayed = { swipeHintPlayed = true },
                            onMoveToNextOrder = viewModel::moveToNextOrder,
                            onMoveToCart = viewModel::moveToCart,
                            infoMapper = { info -> validationMessage(info) },
                            state = state,
                            onProductClick = onProductClick,
                            onRemove = viewModel::removeItem,
                            onIncreaseQuantity = viewModel::increaseQuantity,
                            onDecreaseQuantity = viewModel::decreaseQuantity,
                            onRemoveNextOrder = viewModel::removeNextOrderItem,
                        ),
                    )
                }
            }
        }
    }
}

/** What the last validation changed on an item, or null when nothing did. */
@Composable
private fun validationMessage(info: ValidationInfo): String? = when (info.type) {
    // The when covers every ChangeType, so adding a type forces a message choice here. NONE yields
    // null, meaning the row shows no validation text.
    ChangeType.NONE -> null
    ChangeType.PRICE_CHANGED -> stringResource(Res.string.cart_validation_price_changed)
    ChangeType.REGULAR_PRICE_CHANGED -> stringResource(Res.string.cart_validation_regular_price_changed)
    ChangeType.STOCK_CHANGED -> stringResource(Res.string.cart_validation_stock_changed)
    ChangeType.OUT_OF_STOCK -> stringResource(Res.string.cart_validation_out_of_stock_short)
    // The safe call trims only real messages; NONE stays null.
    ChangeType.MULTIPLE_ISSUES -> stringResource(Res.string.cart_validation_multiple_issues)
}?.trim()

/** Validation running, failed (with retry), or changes waiting for the shopper's confirmation. */
@Composable
private fun ValidationBanner(state: CartScreenUiState, onRetry: () -> Unit, onConfirm: () -> Unit) {
    // Only one banner shows at a time, chosen in this order: running, then failed, then changes
    // waiting. While a validation runs, a pending confirmation is hidden; with none of the three
    // flags set, nothing shows.
    when {
        state.isValidating -> Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
            Text(stringResource(Res.string.validating_cart_items).trim(), style = MaterialTheme.typography.bodySmall)
        }
        // The error text takes the remaining width, so the retry button stays at the end of the
        // row.
        state.validationFailed -> Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(Res.string.cart_validation_network_error),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error,
            )
            TextButton(onClick = onRetry) { Text(stringResource(Res.string.retry).trim()) }
        }
        // This stays until the view model clears requiresAttention, which also blocks checkout in
        // CartScreen.
        state.requiresAttention -> Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
        ) {
            Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(Res.string.cart_updated_items_title).trim(),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onErrorContainer,
                )
                TextButton(onClick = onConfirm) { Text(stringResource(Res.string.confirm_updates)) }
            }
        }
    }
}

/**
 * The empty cart shows a message, plus a way to the next order when that has items; the empty
 * next-order list shows a title and a longer explanation.
 */
@Composable
private fun EmptyList(selectedTab: CartTab, hasNextOrderItems: Boolean, onViewNextOrder: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                imageVector = Icons.Outlined.ShoppingCart,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(16.dp))
            // Only the cart side links across, because only its empty state can point to items
            // elsewhere.
            if (selectedTab == CartTab.Cart) {
                Text(stringResource(Res.string.empty_cart).trim(), style = MaterialTheme.typography.titleMedium)
                if (hasNextOrderItems) {
                    TextButton(onClick = onViewNextOrder) { Text(stringResource(Res.string.view_next_order)) }
                }
            } else {
                Text(stringResource(Res.string.next_order_empty_title).trim(), style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(Res.string.next_order_empty_message).trim(),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

/** The cart total (and its full-pay price when a payment method gives a discount) and checkout. */
@Composable
private fun CartBottomBar(state: CartScreenUiState, onCheckoutClick: () -> Unit) {
    // The elevation sets the bar apart from the list that scrolls under it.
    Surface(tonalElevation = 3.dp, shadowElevation = 8.dp) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(Res.string.total).trim(), style = MaterialTheme.typography.labelMedium)
                PriceView2(price = state.subtotal)
                // When discountedPrice gives null, no full-pay row shows; otherwise it shows the
                // returned price, scaled to 0.8, under the total.
                state.discountedPrice(state.subtotal)?.let { fullPay ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = stringResource(Res.string.full_pay).trim(), color = Color.Gray, fontSize = 10.sp)
                        Spacer(Modifier.width(4.dp))
                        PriceView2(price = fullPay, magnifier = 0.8)
                    }
                }
            }
            // Disabled while validating, so checkout cannot start on prices that are about to
            // change; the click handler adds the attention and stock checks.
            Button(onClick = onCheckoutClick, enabled = !state.isValidating) {
                Text(stringResource(Res.string.proceed_to_checkout).trim(), fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
