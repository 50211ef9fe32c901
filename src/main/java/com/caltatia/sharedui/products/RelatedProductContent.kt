/*
 * Lays out the body of a related-product card: a square product image above the product's name and
 * price. Content is an extension on ColumnScope, so it can only be called inside a caller's
 * Column. It stacks its parts in its own inner Column.
 */
package com.caltatia.sharedui.products

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.sharedui.common.component.PriceView2

internal class RelatedProductContent(private val relatedProduct: ProductThumbnail) {
    @Composable
    fun ColumnScope.Content() {
        Column {
            // The image fills the width and aspectRatio(1f) makes it square. The background comes
            // before the padding, so the 14dp inset is painted white. ContentScale.Fit keeps the
            // whole picture inside the square.
            AsyncImage(
                model = relatedProduct.imageUrl,
                contentDescription = relatedProduct.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .background(Color.White)
                    .padding(14.dp),
                contentScale = ContentScale.Fit
            )

            Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)) {
                // Limiting the name to 2 lines with an ellipsis stops a long name from pushing the
                // price further down.
                Text(
                    text = relatedProduct.name,
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.Medium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(6.dp))
                // Price, sale flag and regular price are passed by name. The values 0.88, true and
                // 8.dp bind positionally to whichever PriceView2 parameters follow.
                PriceView2(
                    price = relatedProduct.price,
                    onSale = relatedProduct.onSale,
                    regularPrice = relatedProduct.regularPrice,
                    0.88,
                    true,
                    8.dp
                )
            }
        }
    }
}
