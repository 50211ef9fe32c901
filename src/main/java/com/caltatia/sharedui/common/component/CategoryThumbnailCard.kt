/*
 * Shows a Category as a clickable card: the public composable wraps a Card that takes the click
 * handler and modifier, and a private composable stacks the category image above its name.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import com.caltatia.shared.data.model.Category

@Composable
fun CategoryThumbnailCard(
    modifier: Modifier = Modifier,
    category: Category,
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = modifier
    ) {
        CategoryThumbnailCardContent(
            category = category,
        )
    }
}

@Composable
private fun CategoryThumbnailCardContent(
    category: Category,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Coil loads category.imageUrl asynchronously, and FillWidth scales the image to fill the
        // width of its bounds while keeping its aspect ratio; the category name also serves as the
        // image's accessibility description.
        AsyncImage(
            model = category.imageUrl,
            contentDescription = category.name,
            contentScale = ContentScale.FillWidth,
        )

        Text(category.name)
    }

}
