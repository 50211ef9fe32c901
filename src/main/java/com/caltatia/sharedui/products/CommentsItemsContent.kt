/*
 * Renders one review card for each lazy-list slot, looking up the review by the index the list
 * passes in; the item scope argument is unused.
 */
package com.caltatia.sharedui.products

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltatia.shared.data.model.Review
import com.caltatia.sharedui.common.component.ReviewSummaryItemCard

class CommentsItemsContent(
    private val items: List<Review>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws IndexOutOfBoundsException if the index falls outside the items list.
        ReviewSummaryItemCard(this.items[index])
    }
}
