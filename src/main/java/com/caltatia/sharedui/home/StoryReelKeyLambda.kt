/*
 * Maps a LazyRow index to the key that key computes for the story at that index.
 */
package com.caltatia.sharedui.home

import com.caltatia.shared.data.model.StoryItem

// LazyRow key lambda: (index) -> Any
internal class StoryReelKeyLambda(
    private val key: (StoryItem) -> Any,
    private val items: List<StoryItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
