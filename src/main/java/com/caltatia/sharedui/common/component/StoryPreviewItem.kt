/*
 * Draws one entry of a story reel and reports taps through onClick. It shows a circular thumbnail
 * inside a ring whose colour tells whether the story was viewed, with the title beneath.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.caltatia.shared.data.model.StoryItem

/**
 * A story's round preview with its title under it. The ring is in primary colour until the story
 * has been viewed, then in the muted outline colour.
 */
@Composable
fun StoryPreviewItem(
    storyItem: StoryItem,
    onClick: () -> Unit,
) {
    val ringColor = if (storyItem.isViewed) MaterialTheme.colorScheme.outlineVariant else MaterialTheme.colorScheme.primary
    // clickable comes before padding, so the whole 76dp column takes taps, padding included. The
    // 4dp padding leaves 68dp, enough for the 64dp image.
    Column(
        modifier = Modifier
            .width(76.dp)
            .clickable(onClick = onClick)
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Modifier order shapes the ring. The 2dp border is drawn on the 64dp outer edge and the
        // 4dp padding leaves a gap inside it. The image is then clipped to a 56dp circle, and its
        // surfaceVariant background shows while the image loads or where it is transparent.
        AsyncImage(
            model = storyItem.thumbnailUrl,
            contentDescription = storyItem.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(64.dp)
                .border(2.dp, ringColor, CircleShape)
                .padding(4.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
        )
        // A long title is cut to one line with an ellipsis, so every item keeps the same height.
        Text(
            text = storyItem.title,
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
        )
    }
}
