package com.caltatia.shared.domain.cart

import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.ValidationInfo

/**
 * One cart item that the validation changed: the item as it is now stored (price, stock and
 * quantity taken from the server) and what changed.
 */
data class CartItemValidationResult(
    val cartItem: CartItem,
    val validationInfo: ValidationInfo,
)
