/*
 * Adapts a per-item content-type function into a lookup by index; each index must lie within
 * items.
 */
package com.caltatia.sharedui.common.component

import com.caltatia.shared.data.model.StoryItem

private class StoryReelContentTypeLookup(
    private val contentType: (StoryItem) -> Any?,
    private val items: List<StoryItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
