package com.caltatia.sharedui.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.ValidationInfo
import com.caltatia.shared.viewmodel.CartScreenUiState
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
    val validationMessage = infoMapper(item.validationInfo)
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
