/*
 * Builds the per-index row lambda for a lazy list of cart items, where every row carries a swipe
 * gesture that moves the item to the other section. The selected tab decides the rest. On the Cart
 * tab, rows render CartItemDetails and a swipe calls onMoveToNextOrder. On any other tab, rows
 * render NextOrderItemDetails and a swipe calls onMoveToCart. The index is read from items, so it
 * must be within the bounds of items, while the hint row is found by equality against the first
 * element of displayedItems.
 */
package com.caltatia.sharedui.cart

import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.ValidationInfo
import com.caltatia.shared.viewmodel.CartScreenUiState
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.cart_destination
import com.caltatia.sharedui.resources.move_to_action
import com.caltatia.sharedui.resources.next_order_destination
import org.jetbrains.compose.resources.stringResource

// Row content of the cart list: each row can be swiped to move the item between the cart and the next order.
internal fun cartItemsContent(
    items: List<CartItem>,
    displayedItems: List<CartItem>,
    selectedTab: CartTab,
    showSwipeHint: Boolean,
    onSwipeHintPlayed: () -> Unit,
    onMoveToNextOrder: (CartItem) -> Unit,
    onMoveToCart: (CartItem) -> Unit,
    infoMapper: @Composable (ValidationInfo) -> String?,
    state: CartScreenUiState,
    onProductClick: (Int) -> Unit,
    onRemove: (CartItem) -> Unit,
    onIncreaseQuantity: (CartItem) -> Unit,
    onDecreaseQuantity: (CartItem) -> Unit,
    onRemoveNextOrder: (CartItem) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]
    // Only the first row plays the swipe hint
    val isFirst = displayedItems.firstOrNull() == item
    val sectionLabel = when (selectedTab) {
        // The label names the destination rather than the current tab: rows on the Cart tab point
        // to the next order, and rows on any other tab point to the cart.
        CartTab.Cart -> stringResource(Res.string.next_order_destination)

        else -> stringResource(Res.string.cart_destination)
    }
    if (selectedTab == CartTab.Cart) {
        val actionLabel = stringResource(Res.string.move_to_action)
        val showHint = showSwipeHint && isFirst
        // Both branches pass the same animateItem specs in order: a 180 ms fade-in, a 260 ms
        // placement move and a 120 ms fade-out.
        SwipeMoveCartItem(
            actionLabel = actionLabel,
            sectionLabel = sectionLabel,
            showSwipeHint = showHint,
            onSwipeHintPlayed = onSwipeHintPlayed,
            onSwipeAction = { onMoveToNextOrder(item) },
            modifier = Modifier.animateItem(
                tween(180),
                tween(260),
                tween(120)
            )
        ) {
            CartItemDetails(
                infoMapper,
                item,
                state,
                onProductClick,
                onRemove,
                onIncreaseQuantity,
                onDecreaseQuantity
            )
        }
    } else {
        val actionLabel = stringResource(Res.string.move_to_action)
        val showHint = showSwipeHint && isFirst
        SwipeMoveCartItem(
            actionLabel = actionLabel,
            sectionLabel = sectionLabel,
            showSwipeHint = showHint,
            onSwipeHintPlayed = onSwipeHintPlayed,
            onSwipeAction = { onMoveToCart(item) },
            modifier = Modifier.animateItem(
                tween(180),
                tween(260),
                tween(120)
            )
        ) {
            NextOrderItemDetails(
                state,
                item,
                onMoveToCart,
                onRemoveNextOrder,
                onProductClick
            )
        }
    }
}
