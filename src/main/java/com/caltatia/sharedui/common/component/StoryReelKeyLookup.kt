/*
 * Adapts a per-item key function into a lookup by index; the index must lie within items.
 */
package com.caltatia.sharedui.common.component

import com.caltatia.shared.data.model.StoryItem

private class StoryReelKeyLookup(
    private val key: (StoryItem) -> Any,
    private val items: List<StoryItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
