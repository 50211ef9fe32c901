/*
 * Two independent pieces of a banner slider. BannerCard draws one clickable image card for a
 * BannerItem. LinePagerIndicators draws one short bar per page and highlights the bar at the index
 * it is given. They share no state: the caller tracks the current page and passes its index to the
 * indicators.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.caltatia.shared.data.model.BannerItem

/** One banner of the slider: its image, cropped to the card; the whole card is the click target. */
@Composable
fun BannerCard(
    bannerItem: BannerItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then the padding, then the height. The 180 dp height is
    // measured inside the padding, so the card fills a 196 dp tall slot.
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(180.dp),
        shape = RoundedCornerShape(12.dp),
    ) {
        // The surfaceVariant background shows while the image loads, and whenever it does not
        // cover the box.
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant)) {
            // The description is taken from the banner link's title, so a banner with no link has
            // none. Crop fills the 180 dp box, trimming whatever overflows.
            AsyncImage(
                model = bannerItem.imageUrl,
                contentDescription = bannerItem.link?.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/** A row of short lines, one per page; the selected page's line is longer and in primary colour. */
@Composable
fun LinePagerIndicators(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A count of zero or less draws nothing, and a selectedIndex outside 0 until count leaves
        // every bar unselected.
        repeat(count) { index ->
            val selected = index == selectedIndex
            // Each bar has its own animation state, tied to its position in the loop. Changing the
            // selection grows the new bar from 8 to 20 dp and shrinks the old one back.
            val width by animateDpAsState(if (selected) 20.dp else 8.dp, label = "LinePagerIndicatorWidth")
            // Bars are 3 dp tall with 2 dp rounded corners, and only their width and colour change
            // with the selection.
            Box(
                Modifier
                    .width(width)
                    .height(3.dp)
                    .background(
                        color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                        shape = RoundedCornerShape(2.dp),
                    )
            )
        }
    }
}
