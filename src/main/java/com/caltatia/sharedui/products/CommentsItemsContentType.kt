/*
 * Maps a lazy-list index to a content type by passing the review at that index to the supplied
 * function.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.data.model.Review

class CommentsItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Review>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = this.contentType(this.items[index])
}
