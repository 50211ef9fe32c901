/*
 * Turns a per-item content-type function into an index lookup over a fixed list, reading
 * items[index] on each call.
 */
package com.caltatia.sharedui.category

internal class CategoryItemsContentTypeAt<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(
            items[index],
        )
}
