/*
 * Carries out FavoriteDao. The insert goes through FavoriteInsertAdapter, the delete prepares its
 * SQL directly, and both reads share readFavorites to turn rows into FavoriteEntity objects.
 * getAllFavorites runs once as a read-only call, while observeFavorites uses createFlow on the
 * favorites table, so it runs the same query again after each write to that table.
 */
package com.caltatia.shared.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.caltatia.shared.data.database.entity.FavoriteEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class FavoriteDao_Impl(
  __db: RoomDatabase,
) : FavoriteDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFavoriteEntity: EntityInsertAdapter<FavoriteEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfFavoriteEntity = FavoriteInsertAdapter()
  }

  /**
   * The positional arguments mean: this database, not read-only, inside a transaction.
   */
  public override suspend fun insertFavorite(favorite: FavoriteEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFavoriteEntity.insert(_connection, favorite)
  }

  public override suspend fun deleteFavorite(productId: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM favorites WHERE productId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, productId.toLong())
      _stmt.step()
    }
  }

  public override suspend fun getAllFavorites(): List<FavoriteEntity> {
    val _sql: String = "SELECT * FROM favorites"
    // true, false: the call is read-only and runs outside a transaction, since it is a single
    // SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.readFavorites()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeFavorites(): Flow<List<FavoriteEntity>> {
    val _sql: String = "SELECT * FROM favorites"
    return createFlow(__db, false, arrayOf("favorites")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.readFavorites()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * An extension on the prepared statement so both reads can share it. It steps to the last row,
   * and the caller still closes the statement. Only productId is read, because it is the table's
   * one column.
   */
  private fun SQLiteStatement.readFavorites(): List<FavoriteEntity> {
    val _columnIndexOfProductId: Int = getColumnIndexOrThrow(this, "productId")
    val _result: MutableList<FavoriteEntity> = mutableListOf()
    while (step()) {
      val _tmpProductId: Int
      // Stored as a 64-bit integer and narrowed back to Int.
      _tmpProductId = getLong(_columnIndexOfProductId).toInt()
      _result.add(FavoriteEntity(_tmpProductId))
    }
    return _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
