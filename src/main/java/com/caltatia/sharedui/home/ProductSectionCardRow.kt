/*
 * Lays out product thumbnails as a horizontally scrolling lazy row, with one
 * ProductThumbnailListCard per item at the given width and the full row height. Nothing is stored
 * here. Per-card values such as the favorite flag and the cart count come from calling the lookup
 * functions with item.id while that item composes. User actions leave through the callbacks, and
 * product click and add-to-cart are bound to their own item. Keys and content types for the lazy
 * list are built from the file's key lambda, ProductSectionRowNullContentType and the same items
 * list, so the list passed in is the one indexed in the item block.
 */
package com.caltatia.sharedui.home

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.viewmodel.ProductDetailState.Companion.CART_QUANTITY_LIMIT
import com.caltatia.sharedui.common.component.ProductThumbnailListCard

/**
 * Shows items as a horizontally scrolling row of cards at itemWidth.
 */
@Composable
internal fun ProductSectionRow(
    items: List<ProductThumbnail>,
    itemWidth: Dp,
    showStock: Boolean,
    installmentPriceEnabled: Boolean,
    onProductClick: (ProductThumbnail) -> Unit,
    onAddToCartClick: (ProductThumbnail) -> Unit,
    onRemoveFromCartClick: (Int) -> Unit,
    isFavorite: (Int) -> Boolean,
    toggleFavorite: (Int, Boolean) -> Unit,
    cartCounter: (Int) -> Int,
    discountedPrice: (Double) -> Double?,
) {
    // No LazyListState is passed, so the row keeps the lazy list's default remembered scroll
    // position. animateItem on each card animates insertions, removals and moves, and it tracks
    // items across changes through the per-item keys.
    LazyRow {
        // Keys come from item.id, so ids must be unique in items; Compose rejects duplicate keys
        // in one lazy list.
        items(
            count = items.size,
            key = ProductSectionRowKey(key, items),
            contentType = ProductSectionRowContentType(ProductSectionRowNullContentType, items)
        ) { index ->
            val item = items[index]

            // With stock management the limit is item.stock as-is, so zero stock gives a limit of
            // 0.
            ProductThumbnailListCard(
                product = item,
                isFavorite = isFavorite(item.id),
                modifier = Modifier
                    .testTag("discover_carousel_item")
                    .animateItem()
                    .width(itemWidth)
                    .fillMaxHeight(),
                cartCount = cartCounter(item.id),
                // Without stock management the limit falls back to 12
                cartCountLimit = if (item.manageStock) item.stock else CART_QUANTITY_LIMIT,
                onClick = remember(onProductClick, item) {
                    { onProductClick(item) }
                },
                discountedPrice = discountedPrice,
                onFavoriteClick = toggleFavorite,
                onAddToCartClick = remember(onAddToCartClick, item) {
                    // Rebuilt only when the callback or item changes, so recomposition hands the
                    // card the same handler instance.
                    AddToCartClickHandler(
                        onAddToCartClick, item
                    )
                },
                onRemoveFromCartClick = onRemoveFromCartClick,
                heightMultiplier = 0.9,
                showStock = showStock,
                installmentPriceEnabled = installmentPriceEnabled,
                isCompact = false
            )
        }
    }
}

/**
 * Maps each thumbnail to its id for use as the LazyRow item key.
 */
private val key: (ProductThumbnail) -> Any = { item: ProductThumbnail -> item.id }
