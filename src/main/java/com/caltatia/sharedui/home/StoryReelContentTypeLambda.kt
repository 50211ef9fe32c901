package com.caltatia.sharedui.home

import com.caltatia.shared.data.model.StoryItem

// LazyRow contentType lambda: (index) -> Any?
internal class StoryReelContentTypeLambda(
    private val contentType: (StoryItem) -> Any?,
    private val items: List<StoryItem>,
) : (Int) -> Any? {
    /**
     * index must be a valid index into items, as in the key lambda.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
