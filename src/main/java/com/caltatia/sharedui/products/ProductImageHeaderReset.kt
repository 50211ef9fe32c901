/*
 * Sets one pager page's image zoom and pan back to scale 1 and zero offset. It does this only once
 * the pager has moved to another page. It runs as a suspend block, ignores the coroutine scope it
 * receives, reads the pager state and writes the scale and offset states passed in.
 */
package com.caltatia.sharedui.products

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

internal class ProductImageHeaderReset(
    private val pagerState: PagerState,
    private val page: Int,
    private val scale: MutableFloatState,
    private val offset: MutableState<Offset>,
) : suspend (CoroutineScope) -> Unit {
    // Resets zoom and pan once the pager has settled on another page
    override suspend fun invoke(scope: CoroutineScope) {
        // For example, with page 2, a current page of 3 and no scroll, the reset runs; a current
        // page of 2, or a scroll still in progress, leaves zoom and pan as they are.
        if (!this.pagerState.isScrollInProgress && this.pagerState.currentPage != this.page) {
            this.scale.floatValue = 1f
            this.offset.value = Offset.Zero
        }
    }
}
