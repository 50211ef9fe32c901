package com.caltatia.shared.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A story seen on this device and when (epoch milliseconds), one row of story_view. */
@Entity(tableName = "story_view")
data class StoryViewEntity(
    @PrimaryKey val storyId: Int,
    val viewedAt: Long,
)
