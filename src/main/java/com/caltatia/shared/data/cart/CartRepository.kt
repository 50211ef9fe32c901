/*
 * Wraps CartDao to give flows of model lines and suspend edits for two lists stored side by side.
 * Reads map rows to CartItem on each emission. Adds merge into an existing line by summing
 * quantities, and otherwise stamp addedAt. Moves delete the line from one list and then add it to
 * the other, so a move into a list that already holds the item merges the quantities.
 */
package com.caltatia.shared.data.cart

import com.caltatia.shared.data.database.dao.CartDao
import com.caltatia.shared.data.model.CartItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The local cart and the next-order list, kept in one table apart by listType. An item is keyed
 * by productId and variationId within its list.
 */
class CartRepository(
    private val cartDao: CartDao,
) {
    fun getCartItems(): Flow<List<CartItem>> =
        cartDao.getAllCartItems(CART).map { rows -> rows.map { it.toModel() } }

    fun getNextOrderItems(): Flow<List<CartItem>> =
        cartDao.getAllCartItems(NEXT_ORDER).map { rows -> rows.map { it.toModel() } }

    /** Emits the cart's line for the product, or null while it is not in the cart. */
    fun getCartItemByProduct(productId: Int, variationId: Int): Flow<CartItem?> =
        cartDao.getItemByProductId(productId, variationId, CART).map { it?.toModel() }

    /** Adds the item to the cart; a line already there gets the quantities added together. */
    suspend fun addCartItem(cartItem: CartItem) {
        addTo(CART, cartItem)
    }

    suspend fun increaseCartItemQuantity(productId: Int, variationId: Int) {
        cartDao.increaseCartItemQuantity(productId, variationId, CART)
    }

    /** Takes one off; the last one removes the line. */
    suspend fun decreaseCartItemQuantity(productId: Int, variationId: Int) {
        // A line missing from the cart makes this a no-op.
        val row = cartDao.getCartItemById(productId, variationId, CART) ?: return
        // At quantity 1 or below the row is deleted rather than left at zero: 3 becomes 2 through
        // the DAO, and 1 is removed.
        if (row.quantity <= 1) {
            cartDao.deleteCartItem(row)
        } else {
            cartDao.decreaseCartItemQuantity(productId, variationId, CART)
        }
    }

    suspend fun removeCartItem(cartItem: CartItem) {
        cartDao.deleteCartItem(cartItem.toEntity(CART))
    }

    suspend fun removeNextOrderItem(cartItem: CartItem) {
        cartDao.deleteCartItem(cartItem.toEntity(NEXT_ORDER))
    }

    suspend fun moveCartItemToNextOrder(cartItem: CartItem) {
        // Delete first, then add. If the next-order list already holds the same product and
        // variation, the cart quantity is added to it, so 2 in the cart plus 1 waiting gives 3.
        cartDao.deleteCartItem(cartItem.toEntity(CART))
        addTo(NEXT_ORDER, cartItem)
    }

    suspend fun moveNextOrderItemToCart(cartItem: CartItem) {
        cartDao.deleteCartItem(cartItem.toEntity(NEXT_ORDER))
        addTo(CART, cartItem)
    }

    /** Empties the cart; the next-order list stays. */
    suspend fun clearCart() {
        cartDao.deleteAllCartItems(CART)
    }

    /** Rewrites the cart's line of this item (as a validation left it). */
    suspend fun updateCartItem(cartItem: CartItem) {
        // Unlike addCartItem, this writes the item as given, without merging quantities or
        // changing addedAt.
        cartDao.updateCartItem(cartItem.toEntity(CART))
    }

    /** Clears the attention flags and validation info that the last validation set. */
    suspend fun confirmValidation() {
        cartDao.confirmValidation(CART)
    }

    private suspend fun addTo(listType: String, cartItem: CartItem) {
        val existing = cartDao.getCartItemById(cartItem.productId, cartItem.variationId, listType)
        if (existing != null) {
            // The existing row keeps its other fields (price, addedAt, validation) and only its
            // quantity changes: 2 already there plus 3 incoming gives 5.
            cartDao.updateCartItem(existing.copy(quantity = existing.quantity + cartItem.quantity))
        } else {
            // A new line gets addedAt set to now, overriding whatever time the incoming item
            // carried.
            cartDao.insertCartItem(cartItem.copy(addedAt = System.currentTimeMillis()).toEntity(listType))
        }
    }

    companion object {
        /**
         * These strings are the stored listType values; changing them would leave rows already
         * saved outside both lists.
         */
        const val CART = "cart"
        const val NEXT_ORDER = "next_order"
    }
}
