/*
 * Rebuilds the story reel from the list of stored views: unviewed server stories first in server
 * order, then viewed ones, the most recently viewed first.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.ViewedStory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ViewedStoriesCollector(private val viewModel: HomeViewModel) : FlowCollector<List<ViewedStory>> {
    override suspend fun emit(value: List<ViewedStory>) {
        val viewedIds = value.map { it.storyId }.toSet()
        val sortedItems = viewModel._state.value.serverStoryItems.map { item ->
            item.copy(isViewed = item.id in viewedIds)
        }
        val (notViewed, viewed) = sortedItems.partition { !it.isViewed }
        // For a story viewed more than once, the last entry in the list sets its time.
        val viewedTimeMap = value.associate { it.storyId to it.viewedAt }
        val viewedSorted = viewed.sortedByDescending { viewedTimeMap[it.id] }
        viewModel._state.update { it.copy(storyItems = notViewed + viewedSorted) }
    }
}
