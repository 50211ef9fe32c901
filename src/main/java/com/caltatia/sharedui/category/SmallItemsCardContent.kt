/*
 * Renders one small item card per lazy-list index, with the image URL that imageFinder returns for
 * the item's id.
 */
package com.caltatia.sharedui.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.caltatia.shared.data.model.DisplayableTerm

class SmallItemsCardContent(
    private val items: List<DisplayableTerm>,
    private val imageFinder: (Int) -> String?,
    private val onClick: (Int, String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val imageUrl = imageFinder(item.id)
        // The click handler is remembered per callback and item; invoking it passes the item's id
        // and name to onClick.
        SmallItemCard(
            item = item,
            imageUrl = imageUrl,
            onClick = remember(onClick, item) { SmallItemClick(onClick, item) }
        )
    }
}
