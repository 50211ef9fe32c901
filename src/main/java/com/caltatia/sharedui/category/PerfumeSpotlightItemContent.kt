/*
 * Renders one spotlight category card per lazy-list index, using the term at that index and the
 * image URL that imageFinder returns for the term's id, which may be null.
 */
package com.caltatia.sharedui.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.caltatia.shared.data.model.AttributeTerm

class PerfumeSpotlightItemContent(
    private val items: List<AttributeTerm>,
    private val imageFinder: (Int) -> String?,
    private val onCategoryClick: (Int, String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val imageUrl = imageFinder(item.id)
        // Keyed on the callback and the item, so the same lambda is kept across recompositions
        // until either changes; calling it passes the item's id and name.
        val onClickForItem = remember(onCategoryClick, item) { { onCategoryClick(item.id, item.name) } }
        SpotlightCategoryCard(
            item = item,
            onClick = onClickForItem,
            imageUrl = imageUrl
        )
    }
}
