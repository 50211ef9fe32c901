/*
 * Declares the record of viewed stories. Inserting replaces a conflicting row, the Flow lists
 * every stored row rather than only ids, and hasBeenViewed checks whether any row holds a storyId.
 */
package com.caltatia.shared.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.caltatia.shared.data.database.entity.StoryViewEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface StoryViewDao {
    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertStoryView(story: StoryViewEntity)

    @Query("SELECT * FROM story_view")
    fun getAllStoryViewIds(): Flow<List<StoryViewEntity>>

    @Query("SELECT EXISTS(SELECT 1 FROM story_view WHERE storyId = :storyId)")
    suspend fun hasBeenViewed(storyId: Int): Boolean
}
