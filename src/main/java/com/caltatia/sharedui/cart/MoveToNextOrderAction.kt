/*
 * Binds one cart item to the move-to-next-order callback as a no-argument action.
 */
package com.caltatia.sharedui.cart

import com.caltatia.shared.data.model.CartItem

private class MoveToNextOrderAction(
    private val onMoveToNextOrder: (CartItem) -> Unit,
    private val item: CartItem,
) : Function0<Unit> {
    override fun invoke() {
        onMoveToNextOrder(item)
    }
}
