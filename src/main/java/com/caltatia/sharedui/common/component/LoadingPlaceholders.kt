/*
 * Draws skeleton versions of the product card, product section, story reel and order card while
 * their data loads. Every shape is a PlaceholderBlock, a contentless Spacer filled with
 * surfaceVariant, and the product section reuses the product card outline. Sizes are fixed dp
 * values or fractions of the available width, so none of these composables takes data or state.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// Plain grey blocks that hold the place of content while it loads.

@Composable
private fun PlaceholderBlock(modifier: Modifier, shape: Shape = RoundedCornerShape(8.dp)) {
    // A Spacer has no content of its own, so the block's size comes entirely from the caller's
    // modifier; without a size or fill modifier it takes the smallest size its parent allows.
    Spacer(modifier.background(MaterialTheme.colorScheme.surfaceVariant, shape))
}

/** A product card's outline: a square image, two lines of name and a price line. */
@Composable
fun ProductThumbnailPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Square image area: aspectRatio(1f) makes its height equal to the card's width, for
        // example 160dp by 160dp in the carousel.
        PlaceholderBlock(Modifier.fillMaxWidth().aspectRatio(1f))
        PlaceholderBlock(Modifier.fillMaxWidth().height(12.dp), RoundedCornerShape(4.dp))
        PlaceholderBlock(Modifier.fillMaxWidth(0.6f).height(12.dp), RoundedCornerShape(4.dp))
        PlaceholderBlock(Modifier.fillMaxWidth(0.4f).height(16.dp), RoundedCornerShape(4.dp))
    }
}

/** A product section while it loads: its title line over a row of three product cards. */
@Composable
fun ProductCarouselPlaceholder() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        PlaceholderBlock(Modifier.width(140.dp).height(20.dp), RoundedCornerShape(4.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Three 160dp cards with 8dp gaps need 3 × 160 + 2 × 8 = 496dp, and this Row does not
            // scroll.
            repeat(3) {
                ProductThumbnailPlaceholder(Modifier.width(160.dp))
            }
        }
    }
}

/** The story reel while it loads: a row of round previews with their titles. */
@Composable
fun StoryReelPlaceholder() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Five previews, each a 64dp circle over a 48dp title bar; with 12dp gaps the row spans 5
        // × 64 + 4 × 12 = 368dp.
        repeat(5) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                PlaceholderBlock(Modifier.size(64.dp), CircleShape)
                PlaceholderBlock(Modifier.width(48.dp).height(10.dp), RoundedCornerShape(4.dp))
            }
        }
    }
}

/** An order (or review) card's outline while the list loads. */
@Composable
fun OrderSummaryCardPlaceholder() {
    // The card colour is applied before the padding, so it also covers the 16dp inset around the
    // three bars.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceContainerLow, RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Bars at 50%, 30% and 70% of the inner width: a taller heading over two 12dp lines.
        PlaceholderBlock(Modifier.fillMaxWidth(0.5f).height(16.dp), RoundedCornerShape(4.dp))
        PlaceholderBlock(Modifier.fillMaxWidth(0.3f).height(12.dp), RoundedCornerShape(4.dp))
        PlaceholderBlock(Modifier.fillMaxWidth(0.7f).height(12.dp), RoundedCornerShape(4.dp))
    }
}
