/*
 * Grid item lambda that draws a thumbnail placeholder and ignores its Int argument.
 */
package com.caltatia.sharedui.products

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.caltatia.sharedui.common.component.ProductThumbnailPlaceholder

/**
 * Null fade specs leave animateItem with only its placement animation.
 */
@Suppress("ktlint:standard:function-naming")
internal val ProductThumbnailPlaceholderItem: @Composable LazyGridItemScope.(Int) -> Unit = { _ ->
    ProductThumbnailPlaceholder(modifier = Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null))
}
