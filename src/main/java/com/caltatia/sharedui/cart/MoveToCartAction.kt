/*
 * Binds one cart item to the move-to-cart callback as a no-argument action.
 */
package com.caltatia.sharedui.cart

import com.caltatia.shared.data.model.CartItem

private class MoveToCartAction(
    private val onMoveToCart: (CartItem) -> Unit,
    private val item: CartItem,
) : Function0<Unit> {
    override fun invoke() {
        onMoveToCart(item)
    }
}
