/*
 * Turns a per-item key function into an index lookup, reading items[index] on each call.
 */
package com.caltatia.sharedui.category

internal class CategoryItemsKeyAt<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(
            items[index],
        )
}
