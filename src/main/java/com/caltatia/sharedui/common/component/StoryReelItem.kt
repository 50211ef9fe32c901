/*
 * Renders the story at the given index, binding the click callback to that story.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.caltatia.shared.data.model.StoryItem

@Composable
fun LazyItemScope.StoryReelItem(
    items: List<StoryItem>,
    index: Int,
    onStoryClick: (StoryItem) -> Unit,
) {
    val storyItem = items[index]
    // Keyed on both inputs, so one lambda is reused across recompositions until either changes.
    val onClick = remember(onStoryClick, storyItem) { { onStoryClick(storyItem) } }
    StoryPreviewItem(storyItem, onClick)
}
