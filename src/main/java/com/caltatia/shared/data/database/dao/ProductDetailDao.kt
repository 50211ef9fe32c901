/*
 * Declares the product detail store as two calls: an insert that replaces any conflicting row, and
 * a lookup by id whose Flow emits null while no matching row exists.
 */
package com.caltatia.shared.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.caltatia.shared.data.database.entity.ProductDetailEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ProductDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProductDetail(productDetail: ProductDetailEntity)

    @Query("SELECT * FROM product_detail WHERE id = :productId")
    fun getProductDetails(productId: Int): Flow<ProductDetailEntity?>
}
