/*
 * Builds the review UI pieces: a read-only summary card for one Review and a five-star bar for
 * each criterion. The card only formats the review's fields. The rating bar keeps its own selected
 * value, seeded from initialRating, updates it on a star tap and then reports it through
 * onRatingChange, so the display changes without waiting for the caller.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material.icons.outlined.Verified
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.caltatia.shared.data.model.Review
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.no_review_content
import com.caltatia.sharedui.resources.verified_buyer
import org.jetbrains.compose.resources.stringResource

/**
 * A short review card for the product page: reviewer, stars, date, the verified-buyer mark and
 * the first lines of the text.
 */
@Composable
fun ReviewSummaryItemCard(review: Review) {
    // widthIn comes before fillMaxWidth, so the card fills the available width but never goes past
    // 320dp; on a 400dp-wide row it is 320dp.
    Card(
        modifier = Modifier.widthIn(max = 320.dp).fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weighted name takes all the width the star and score leave free, so the
                // rating stays at the end and a long name is ellipsized.
                Text(
                    text = review.reviewer,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                Spacer(Modifier.width(2.dp))
                // The Int rating is converted to Double and goes through the same formatter as
                // aggregate ratings.
                Text(text = formatAggregateRating(review.rating.toDouble()), style = MaterialTheme.typography.labelMedium)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only the primary date line is drawn here.
                SiteAwareDateText(rawDate = review.dateCreated, showSecondary = false)
                // Verified reviews add a badge and a label after the date, in the tertiary colour;
                // other reviews show the date alone.
                if (review.verified) {
                    Spacer(Modifier.width(8.dp))
                    Icon(
                        imageVector = Icons.Outlined.Verified,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = MaterialTheme.colorScheme.tertiary,
                    )
                    Spacer(Modifier.width(2.dp))
                    Text(
                        text = stringResource(Res.string.verified_buyer),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.tertiary,
                    )
                }
            }
            // isBlank also catches whitespace-only text, so "  " shows the no-content message
            // rather than an empty line.
            if (review.review.isBlank()) {
                Text(
                    text = stringResource(Res.string.no_review_content),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            } else {
                // Long reviews stop at four lines with an ellipsis.
                Text(
                    text = review.review,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 4,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * A criterion's name with five stars. When editable, tapping the n-th star sets the rating to n
 * and reports it; the bar starts at [initialRating] and starts over when that changes.
 */
@Composable
fun CriteriaRatingBar(
    criteriaName: String,
    initialRating: Int,
    isEditable: Boolean,
    onRatingChange: (Int) -> Unit,
) {
    // The state is keyed on initialRating: a tap changes it at once, and a new initialRating from
    // the caller replaces it. For example, start at 3 and tap star 5, and it shows 5. If the
    // caller then passes 4, it resets to 4, but passing 3 again keeps 5.
    var rating by remember(initialRating) { mutableIntStateOf(initialRating) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = criteriaName,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
        )
        // Stars 1 through rating are filled, so rating 0 leaves all five outlined and rating 7
        // fills all five.
        for (star in 1..5) {
            val filled = star <= rating
            // A disabled IconButton ignores taps, so a read-only bar never calls onRatingChange;
            // tapping the current star again re-sends the same value.
            IconButton(
                onClick = {
                    rating = star
                    onRatingChange(star)
                },
                enabled = isEditable,
                modifier = Modifier.size(36.dp),
            ) {
                // Each star is described by the criterion name and its number, for example
                // "Quality 3".
                Icon(
                    imageVector = if (filled) Icons.Filled.Star else Icons.Outlined.StarOutline,
                    contentDescription = "$criteriaName $star",
                    tint = if (filled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                )
            }
        }
    }
}
