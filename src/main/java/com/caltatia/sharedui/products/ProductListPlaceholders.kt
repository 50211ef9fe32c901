package com.caltatia.sharedui.products

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/** A placeholder cell of the rows shown while the list loads from the start. */
@Composable
internal fun LazyGridItemScope.ProductListLoadingPlaceholder() {
    ProductThumbnailPlaceholderItem(0)
}

/** A placeholder cell of the row shown while the next page loads. */
@Composable
internal fun LazyGridItemScope.ProductListAppendPlaceholder() {
    ProductThumbnailPlaceholderItem(0)
}
