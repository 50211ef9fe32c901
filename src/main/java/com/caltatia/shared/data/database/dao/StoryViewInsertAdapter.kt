/*
 * Writes a StoryViewEntity as one INSERT OR REPLACE row into story_view, and StoryViewDao_Impl
 * uses it for every insert. storyId is widened from Int to Long for parameter 1, and viewedAt is
 * bound as parameter 2 unchanged.
 */
package com.caltatia.shared.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.caltatia.shared.data.database.entity.StoryViewEntity

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class StoryViewInsertAdapter : EntityInsertAdapter<StoryViewEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `story_view` (`storyId`,`viewedAt`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryViewEntity) {
    statement.bindLong(1, entity.storyId.toLong())
    statement.bindLong(2, entity.viewedAt)
  }
}
