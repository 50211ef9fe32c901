/*
 * Implements StoryViewDao over a RoomDatabase. Inserts go through a StoryViewInsertAdapter inside
 * a write transaction, while both reads run as prepared statements. The list read is wrapped in a
 * Flow tied to story_view, so it runs again after Room sees that table change. hasBeenViewed runs
 * once on a read-only connection. Each read prepares its statement, steps through the rows, and
 * closes the statement in finally, even when reading throws.
 */
package com.caltatia.shared.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.caltatia.shared.data.database.entity.StoryViewEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class StoryViewDao_Impl(
  __db: RoomDatabase,
) : StoryViewDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStoryViewEntity: EntityInsertAdapter<StoryViewEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfStoryViewEntity = StoryViewInsertAdapter()
  }

  /**
   * The flags ask for a writable connection inside a transaction, so the insert either commits
   * whole or not at all.
   */
  public override suspend fun insertStoryView(story: StoryViewEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStoryViewEntity.insert(_connection, story)
  }

  public override fun getAllStoryViewIds(): Flow<List<StoryViewEntity>> {
    val _sql: String = "SELECT * FROM story_view"
    return createFlow(__db, false, arrayOf("story_view")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
        val _columnIndexOfViewedAt: Int = getColumnIndexOrThrow(_stmt, "viewedAt")
        val _result: MutableList<StoryViewEntity> = mutableListOf()
        // Every row becomes one StoryViewEntity; an empty table yields an empty list rather than
        // null.
        while (_stmt.step()) {
          val _item: StoryViewEntity
          val _tmpStoryId: Int
          _tmpStoryId = _stmt.getLong(_columnIndexOfStoryId).toInt()
          val _tmpViewedAt: Long
          _tmpViewedAt = _stmt.getLong(_columnIndexOfViewedAt)
          _item = StoryViewEntity(_tmpStoryId,_tmpViewedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun hasBeenViewed(storyId: Int): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM story_view WHERE storyId = ?)"
    // Runs on a read-only connection with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, storyId.toLong())
        val _result: Boolean
        // EXISTS always returns one row holding 0 or 1, read from column 0; the false branch
        // covers a statement that yields no row.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
