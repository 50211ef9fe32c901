package com.caltatia.sharedui.category

/**
 * Maps an index to its item's key. The index must be within items.
 */
private class PerfumeSpotlightItemsKeyAt<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(
            items[index],
        )
}
