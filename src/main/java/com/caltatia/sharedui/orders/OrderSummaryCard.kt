/*
 * Draws one order as a clickable card and turns its raw status string into a coloured chip. The
 * top row holds the number, weighted to fill the width, and the chip; the bottom row holds the
 * creation date and the total. OrderStatusChip maps each known status to a label and a colour, and
 * that colour tints both the text and, faintly, the chip's background.
 */
package com.caltatia.sharedui.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.caltatia.shared.data.model.Order
import com.caltatia.sharedui.common.component.PriceView2
import com.caltatia.sharedui.common.component.SiteAwareDateText
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.cancelled
import com.caltatia.sharedui.resources.completed
import com.caltatia.sharedui.resources.failed
import com.caltatia.sharedui.resources.on_hold
import com.caltatia.sharedui.resources.order_number_label
import com.caltatia.sharedui.resources.pending
import com.caltatia.sharedui.resources.processing
import com.caltatia.sharedui.resources.refunded
import com.caltatia.sharedui.resources.unknown_order_status
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** One row of the order history: number, date, status and total; the whole card opens the order. */
@Composable
fun OrderSummaryCard(order: Order, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The label is used as it is, followed by # and the number; for example, number 57
                // gives the label then #57.
                Text(
                    text = stringResource(Res.string.order_number_label) + " #" + order.number,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold,
                )
                OrderStatusChip(order.status)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The date takes the free width, so the price stays at the end of the row.
                SiteAwareDateText(rawDate = order.dateCreated, modifier = Modifier.weight(1f), showSecondary = false)
                PriceView2(price = order.total)
            }
        }
    }
}

/**
 * Matching is exact: a status in another case or spelling, such as Completed, falls through to the
 * unknown label.
 */
@Composable
private fun OrderStatusChip(status: String) {
    // Finished orders are green, failed or stopped ones red, the rest wait in the tertiary tone.
    val (label: StringResource, color: Color) = when (status) {
        "pending" -> Res.string.pending to MaterialTheme.colorScheme.tertiary
        "processing" -> Res.string.processing to MaterialTheme.colorScheme.primary
        "on-hold" -> Res.string.on_hold to MaterialTheme.colorScheme.tertiary
        "completed" -> Res.string.completed to Color(0xFF2E7D32)
        "cancelled" -> Res.string.cancelled to MaterialTheme.colorScheme.error
        "refunded" -> Res.string.refunded to MaterialTheme.colorScheme.onSurfaceVariant
        "failed" -> Res.string.failed to MaterialTheme.colorScheme.error
        else -> Res.string.unknown_order_status to MaterialTheme.colorScheme.onSurfaceVariant
    }
    // The background is the same colour at 12% alpha, so each chip reads as a pale tint of its own
    // text colour.
    Text(
        text = stringResource(label),
        modifier = Modifier
            .background(color.copy(alpha = 0.12f), RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        style = MaterialTheme.typography.labelMedium,
        color = color,
    )
}
