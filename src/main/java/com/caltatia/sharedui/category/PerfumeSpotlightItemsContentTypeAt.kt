package com.caltatia.sharedui.category

/**
 * Maps an index to its item's content type, which may be null.
 */
private class PerfumeSpotlightItemsContentTypeAt<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(
            items[index],
        )
}
