/*
 * Room DAO for the favorites table, one row per product id. Adding a product that is already a
 * favorite replaces its row, so no duplicates arise. Deleting an id that is not there does
 * nothing, and getAllFavorites reads the table just once.
 */
package com.caltatia.shared.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.caltatia.shared.data.database.entity.FavoriteEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavorite(favorite: FavoriteEntity)

    @Query("DELETE FROM favorites WHERE productId = :productId")
    suspend fun deleteFavorite(productId: Int)

    @Query("SELECT * FROM favorites")
    suspend fun getAllFavorites(): List<FavoriteEntity>

    /** Emits every favorite, and again whenever the favorites table changes. */
    @Query("SELECT * FROM favorites")
    fun observeFavorites(): Flow<List<FavoriteEntity>>
}
