package com.caltatia.sharedui.cart

import androidx.compose.runtime.Composable
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.viewmodel.CartScreenUiState
import com.caltatia.sharedui.common.component.CartItemCard
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.delete
import com.caltatia.sharedui.resources.move_to_cart
import org.jetbrains.compose.resources.stringResource

/**
 * Implements a composable function type, so an instance can stand wherever a composable lambda is
 * expected; state and item are fixed when it is built.
 */
class CartItemContent(
    private val state: CartScreenUiState,
    private val item: CartItem,
    private val onMoveToCart: (CartItem) -> Unit,
    private val onRemoveNextOrder: (CartItem) -> Unit,
    private val onProductClick: (Int) -> Unit,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // Remove and delete both call onRemoveNextOrder, and the count callbacks do nothing, so
        // quantity cannot change here. Price is passed as a reference, so the card itself calls
        // discountedPrice on this state.
        CartItemCard(
            item = item,
            orders = null,
            price = state::discountedPrice,
            showInstallment = state.installmentPriceEnabled,
            isCalculating = false,
            moveToCartModel = stringResource(Res.string.move_to_cart),
            onMoveToCart = { onMoveToCart(item) },
            removeModel = stringResource(Res.string.delete),
            onRemove = { onRemoveNextOrder(item) },
            onNavigateToProduct = { onProductClick(item.productId) },
            onDeleteItem = { onRemoveNextOrder(item) },
            onUpdateOrderCount = {},
            onIncreaseOrderCount = {},
        )
    }
}
