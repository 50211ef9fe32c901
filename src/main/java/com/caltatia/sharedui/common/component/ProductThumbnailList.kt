/*
 * Shows product thumbnails in a padded, vertically spaced lazy list, where only the product-click
 * callback reaches each card and the favorite and cart callbacks do nothing.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltatia.shared.data.model.ProductThumbnail

@Composable
fun ProductThumbnailList(
    products: List<ProductThumbnail>,
    onProductClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Items are keyed by product id, so ids must be unique within the list, and each item's
        // state stays with its product when the list reorders.
        items(products, key = { it.id }) { product ->
            ProductThumbnailListCard(
                product = product,
                onClick = onProductClick,
                onFavoriteClick = { _, _ -> },
                onAddToCartClick = {},
                onRemoveFromCartClick = {},
                showFavoriteButton = true,
            )
        }
    }
}
