/*
 * Draws a small discount label: the bold number and a smaller percent sign, both in the theme's
 * onPrimary color, on a rounded background in the secondary color at 0.9 alpha.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SalesBadge(discount: Int, modifier: Modifier = Modifier) {
    // The chain starts from the caller's modifier, so anything the caller adds sits outside the
    // painted background, and the 6dp horizontal inset sits inside it.
    modifier
        .background(
            MaterialTheme.colorScheme.secondary.copy(.9f),
            shape = RoundedCornerShape(4.dp)
        )
        .padding(horizontal = 6.dp, vertical = 0.dp)
        .run {
            // run passes the finished chain in as this, so the Row itself carries the background
            // and padding.
            Row(
                modifier = this,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No range check is done, so 15 shows as "15 %" and a negative value keeps its
                // minus sign.
                Text(
                    text = discount.toString(),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )

                // The leading space and smaller size set the sign slightly apart from the number,
                // and CenterVertically centers the two texts rather than aligning their baselines.
                Text(
                    text = " %",
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }

        }
}
