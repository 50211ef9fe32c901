/*
 * Renders one card in the related-products lazy row. It takes the product at the given index,
 * gives the card a fixed width and rounded shape, and passes that product to the caller when the
 * card is tapped. The card body is drawn by calling Content on a RelatedProductContent built for
 * the product.
 */
package com.caltatia.sharedui.products

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltatia.shared.data.model.ProductThumbnail

// Item content of the related products row.
@Composable
internal fun LazyItemScope.RelatedProductsItem(
    items: List<ProductThumbnail>,
    index: Int,
    onProductClick: (ProductThumbnail) -> Unit,
) {
    // The index must lie within items, or the list lookup throws.
    val product = items[index]
    Card(
        modifier = Modifier
            .width(164.dp)
            .clickable { onProductClick(product) },
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
        ),
    ) {
        with(RelatedProductContent(product)) { Content() }
    }
}
