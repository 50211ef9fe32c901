/*
 * Maps a list index to a content type by applying the given function to the term at that index.
 */
package com.caltatia.sharedui.category

import com.caltatia.shared.data.model.DisplayableTerm

class SmallItemsContentTypeLookup(
    private val contentType: (DisplayableTerm) -> Any?,
    private val items: List<DisplayableTerm>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
