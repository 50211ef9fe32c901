/*
 * Renders one LazyRow item by looking up the story at the given index and showing its preview,
 * whose click passes that same story to onStoryClick.
 */
package com.caltatia.sharedui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltatia.shared.data.model.StoryItem

// LazyRow item content lambda matching LazyItemScope.(index: Int) -> Unit
internal class StoryReelItemContent(
    private val items: List<StoryItem>,
    private val onStoryClick: (StoryItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be valid for items, or this lookup throws.
        val story = items[index]
        PlatformStoryPreviewItem(
            story,
            { onStoryClick(story) },
        )
    }
}
