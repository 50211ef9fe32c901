/*
 * Maps a FavoriteEntity onto a one-column insert into favorites, widening productId to a Long for
 * parameter 1. A row that conflicts on a unique key is replaced.
 */
package com.caltatia.shared.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.caltatia.shared.data.database.entity.FavoriteEntity

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class FavoriteInsertAdapter : EntityInsertAdapter<FavoriteEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `favorites` (`productId`) VALUES (?)"

  protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
    statement.bindLong(1, entity.productId.toLong())
  }
}
