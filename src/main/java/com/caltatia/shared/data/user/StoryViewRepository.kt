/*
 * Records which stories this device has viewed and streams them back. The implementation writes
 * one timestamped row per view through StoryViewDao and maps the DAO's rows to ViewedStory models.
 * A Koin module binds it as a single instance.
 */
package com.caltatia.shared.data.user

import com.caltatia.shared.data.database.dao.StoryViewDao
import com.caltatia.shared.data.database.entity.StoryViewEntity
import com.caltatia.shared.data.model.ViewedStory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.dsl.module

/**
 * The stories seen on this device, kept in the database's story_view table.
 */
interface StoryViewRepository {
    /** Marks the story viewed now; viewing it again moves its time forward. */
    suspend fun addViewedStoryId(storyId: Int)

    /** Every viewed story, emitted again whenever one is added. */
    fun getViewedStoryIds(): Flow<List<ViewedStory>>
}

class StoryViewRepositoryImpl(
    private val storyViewDao: StoryViewDao,
) : StoryViewRepository {
    override suspend fun addViewedStoryId(storyId: Int) {
        // The timestamp is wall-clock epoch milliseconds, so it follows the device clock,
        // including when that clock is set back.
        storyViewDao.insertStoryView(StoryViewEntity(storyId, System.currentTimeMillis()))
    }

    /**
     * Each list the DAO flow emits is mapped row by row into ViewedStory, keeping the DAO's order.
     */
    override fun getViewedStoryIds(): Flow<List<ViewedStory>> =
        storyViewDao.getAllStoryViewIds().map { rows -> rows.map { ViewedStory(it.storyId, it.viewedAt) } }
}

/**
 * The StoryViewDao comes from the database module, which must be loaded with this one.
 */
val storyViewDataModule = module {
    single<StoryViewRepository> { StoryViewRepositoryImpl(get<StoryViewDao>()) }
}
