/*
 * Draws a pill-shaped quantity stepper for a cart line: a minus or delete button, the count, and a
 * plus button. The composable keeps no state. Each tap goes to the matching callback, and the new
 * count appears only once the caller recomposes it with an updated quantity. The plus button is
 * disabled at the limit, but nothing here guards the lower bound, so the caller decides what a
 * decrease from 1 does.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Stateless stepper: the caller owns quantity and must apply both callbacks; this composable only
 * renders and reports taps.
 */
@Composable
fun CartQuantityButtons(
    quantity: Int,
    maxQuantity: Int,
    onIncreaseQuantity: () -> Unit,
    onDecreaseQuantity: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape feeds background, border and clip, so the fill, the 1dp outline and the clipped
    // content all follow the same 20dp rounded corners.
    val shape = RoundedCornerShape(20.dp)
    // Both colours are translucent copies of theme roles (60% and 55% alpha), so the stepper takes
    // on some of the colour of whatever lies under it.
    val containerColor = MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.6f)
    val outlineColor = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.55f)
    // Increase is allowed strictly below the limit: quantity 5 with maxQuantity 5 disables the
    // plus button.
    val canIncrease = quantity < maxQuantity

    // Background and border come before padding, so they span the padded area; clip comes last and
    // only clips the inner content.
    Row(
        modifier = modifier
            .background(
                color = containerColor,
                shape = shape
            )
            .border(
                width = 1.dp,
                color = outlineColor,
                shape = shape
            )
            .padding(horizontal = 4.dp, vertical = 2.dp)
            .clip(shape),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // At quantity 1 or less the decrease button removes the item
        if (quantity <= 1) {
            // Same callback as the minus button; the caller decides whether decreasing from 1
            // deletes the item.
            IconButton(
                onClick = onDecreaseQuantity,
                modifier = Modifier.size(30.dp)
            ) {
                // An explicit error tint marks the delete state, and its description is "Remove"
                // rather than "Decrease".
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = "Remove",
                    tint = MaterialTheme.colorScheme.error
                )
            }
        } else {
            // Shown for quantity 2 and up; this button has no enabled flag, so decrease taps
            // always reach the caller.
            IconButton(
                onClick = onDecreaseQuantity,
                modifier = Modifier.size(30.dp)
            ) {
                // No tint is set, so the icon takes IconButton's default content colour.
                Icon(
                    imageVector = Icons.Default.Remove,
                    contentDescription = "Decrease",
                )
            }
        }

        // Shown as-is, with no clamping to the 1..maxQuantity range.
        Text(
            text = quantity.toString(),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.padding(horizontal = 6.dp)
        )

        // A disabled button delivers no clicks, so onIncreaseQuantity never fires at or past the
        // limit. For example, quantity 12 with maxQuantity 12, or 13 with 12, both block it.
        IconButton(
            onClick = onIncreaseQuantity,
            modifier = Modifier.size(30.dp),
            enabled = canIncrease // Enable only if maxQuantity permits
        ) {
            // An explicit tint overrides the disabled content color IconButton supplies, so the
            // disabled state is dimmed by hand here.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Increase",
                tint = if (canIncrease) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.45f)
            )
        }
    }
}
