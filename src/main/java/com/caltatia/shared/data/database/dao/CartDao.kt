/*
 * Room DAO for cart_item, whose rows are keyed by product, variation and list type, so the same
 * product can appear once in each list. Single rows are found by that key and whole lists by
 * listType, and the Flow queries emit again on any change to the table. Quantity changes are done
 * in SQL with +1 or -1, so they apply to the stored value. confirmValidation clears the attention
 * flag and the validation info of every row in one list at once.
 */
package com.caltatia.shared.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.caltatia.shared.data.database.entity.CartItemEntity

import kotlinx.coroutines.flow.Flow

/**
 * The cart_item table; every call names its list (the cart or the next-order list) by listType.
 */
@Dao
interface CartDao {
    /**
     * REPLACE means inserting an item already in the list overwrites the whole row, quantity and
     * addedAt included, rather than adding to it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCartItem(cartItem: CartItemEntity)

    @Delete
    suspend fun deleteCartItem(cartItem: CartItemEntity)

    @Update
    suspend fun updateCartItem(cartItem: CartItemEntity)

    @Query("SELECT * FROM cart_item WHERE productId = :productId AND variationId = :variationId AND listType = :listType LIMIT 1")
    suspend fun getCartItemById(productId: Int, variationId: Int, listType: String): CartItemEntity?

    /** The sum of the quantities of a list, null while it is empty. */
    @Query("SELECT SUM(quantity) FROM cart_item WHERE listType = :listType")
    fun getTotalItemCount(listType: String): Flow<Int?>

    /**
     * The highest addedAt comes first, so the most recently added item heads the list.
     */
    @Query("SELECT * FROM cart_item WHERE listType = :listType ORDER BY addedAt DESC")
    fun getAllCartItems(listType: String): Flow<List<CartItemEntity>>

    @Query("SELECT * FROM cart_item WHERE productId = :productId AND variationId = :variationId AND listType = :listType LIMIT 1")
    fun getItemByProductId(productId: Int, variationId: Int, listType: String): Flow<CartItemEntity?>

    @Query("DELETE FROM cart_item WHERE listType = :listType")
    suspend fun deleteAllCartItems(listType: String)

    /**
     * Empties both lists at once, unlike deleteAllCartItems, which empties only the named one.
     */
    @Query("DELETE FROM cart_item")
    suspend fun deleteAllCartRows()

    @Query("UPDATE cart_item SET quantity = quantity + 1 WHERE productId = :productId AND variationId = :variationId AND listType = :listType")
    suspend fun increaseCartItemQuantity(productId: Int, variationId: Int, listType: String)

    @Query("UPDATE cart_item SET quantity = quantity - 1 WHERE productId = :productId AND variationId = :variationId AND listType = :listType")
    suspend fun decreaseCartItemQuantity(productId: Int, variationId: Int, listType: String)

    @Query("UPDATE cart_item SET requiresAttention = 0, validationInfo = NULL WHERE listType = :listType")
    suspend fun confirmValidation(listType: String)
}
