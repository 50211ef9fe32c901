package com.caltatia.sharedui.category

import com.caltatia.shared.data.model.DisplayableTerm

/** Per-item key lookup for the small-items list. */
class SmallItemsKeyLookup(
    private val key: (DisplayableTerm) -> Int,
    private val items: List<DisplayableTerm>
) : (Int) -> Int {
    /**
     * Keys must be unique across items, since lazy lists reject duplicates.
     */
    override fun invoke(index: Int): Int = key(items[index])
}
