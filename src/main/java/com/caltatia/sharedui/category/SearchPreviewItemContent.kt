/*
 * Draws one search preview row per lazy-list index: the product at that index plus the stock,
 * installment-price and discount settings given at construction, followed by an inset divider.
 */
package com.caltatia.sharedui.category

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltatia.shared.data.model.ProductThumbnail

class SearchPreviewItemContent(
    private val items: List<ProductThumbnail>,
    private val onProductClick: (Int) -> Unit,
    private val showStock: Boolean,
    private val showInstallmentPrice: Boolean,
    private val discountedPrice: (Double) -> Double?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val product = items[index]
        // The click handler is remembered per callback and product, so it is recreated only when
        // either changes; invoking it calls onProductClick with the product's id.
        SearchPreviewItem(
            product = product,
            onClick = remember(onProductClick, product) { SearchPreviewProductClick(onProductClick, product) },
            showStock = showStock,
            showInstallmentPrice = showInstallmentPrice,
            discountedPrice = discountedPrice
        )
        // Placed after every row, the last included, inset 16dp on each side.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
