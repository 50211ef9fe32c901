package com.caltatia.sharedui.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.ChangeType
import com.caltatia.shared.data.model.ValidationInfo
import com.caltatia.shared.viewmodel.CartScreenUiState
import com.caltatia.shared.viewmodel.isOutOfStock
import com.caltatia.sharedui.common.component.CartItemCard

@Composable
private fun CartItemContent(
    item: CartItem,
    state: CartScreenUiState,
    infoMapper: @Composable (ValidationInfo) -> String?,
    onProductClick: (Int) -> Unit,
    onRemove: (CartItem) -> Unit,
    onIncreaseQuantity: (CartItem) -> Unit,
    onDecreaseQuantity: (CartItem) -> Unit,
) {
    // A line that the shop reported out of stock keeps saying so once the changes are confirmed.
    val validationMessage = infoMapper(if (item.isOutOfStock) ValidationInfo(ChangeType.OUT_OF_STOCK) else item.validationInfo)
    // Keyed on state, so the card gets the same function reference until the state changes. A new
    // state yields a reference bound to it.
    val discountedPrice = remember(state) { state::discountedPrice }

    // Each callback captures this item, so card actions always target it.
    CartItemCard(
        item = item,
        validationMessage = validationMessage,
        discountedPrice = discountedPrice,
        installmentPriceEnabled = state.installmentPriceEnabled,
        onClick = { onProductClick(item.productId) },
        onRemove = { onRemove(item) },
        onIncreaseQuantity = { onIncreaseQuantity(item) },
        onDecreaseQuantity = { onDecreaseQuantity(item) },
    )
}

/**
 * Implements a composable function type, so an instance can stand wherever a composable lambda is
 * expected; state and item are fixed when it is built.
 */
class NextOrderItemContent(
    private val state: CartScreenUiState,
    private val item: CartItem,
    private val onMoveToCart: (CartItem) -> Unit,
    private val onRemoveNextOrder: (CartItem) -> Unit,
    private val onProductClick: (Int) -> Unit,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // A next-order row: remove calls onRemoveNextOrder and no quantity callbacks are given, so
        // quantity cannot change here. Price is passed as a reference, so the card itself calls
        // discountedPrice on this state.
        CartItemCard(
            item = item,
            discountedPrice = state::discountedPrice,
            installmentPriceEnabled = state.installmentPriceEnabled,
            onClick = { onProductClick(item.productId) },
            onRemove = { onRemoveNextOrder(item) },
            onMoveToCart = { onMoveToCart(item) },
        )
    }
}

/** A cart row's details: the card with its validation message and quantity stepper. */
@Composable
internal fun CartItemDetails(
    infoMapper: @Composable (ValidationInfo) -> String?,
    item: CartItem,
    state: CartScreenUiState,
    onProductClick: (Int) -> Unit,
    onRemove: (CartItem) -> Unit,
    onIncreaseQuantity: (CartItem) -> Unit,
    onDecreaseQuantity: (CartItem) -> Unit,
) {
    CartItemContent(item, state, infoMapper, onProductClick, onRemove, onIncreaseQuantity, onDecreaseQuantity)
}

/** A next-order row's details: the card with its move-to-cart button. */
@Composable
internal fun NextOrderItemDetails(
    state: CartScreenUiState,
    item: CartItem,
    onMoveToCart: (CartItem) -> Unit,
    onRemoveNextOrder: (CartItem) -> Unit,
    onProductClick: (Int) -> Unit,
) {
    val content = remember(state, item) { NextOrderItemContent(state, item, onMoveToCart, onRemoveNextOrder, onProductClick) }
    content()
}
