/*
 * Maps a lazy-list index to a list key by applying the key function to the review at that index.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.data.model.Review

class CommentsItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Review>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = this.key(this.items[index])
}
