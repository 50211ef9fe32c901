package com.caltatia.sharedui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Tab icon with a count badge in its top-end corner; counts above 99 show as "99+".
@Composable
private fun TabIconWithBadge(
    icon: ImageVector,
    contentDescription: String,
    badgeCount: Int,
    tint: Color? = null,
    iconSize: Dp = 24.dp
) {
    // With the default 24dp icon this gives a 32dp box, leaving 4dp on each side for the badge to
    // sit over the corner.
    Box(
        modifier = Modifier.size(iconSize + 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // Icon's tint parameter takes a non-null Color, so a null tint is handled by leaving it
        // out and letting Icon use its default tint.
        if (tint == null) {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSize)
            )
        } else {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSize),
                tint = tint
            )
        }
        // A zero or negative count shows no badge.
        if (badgeCount > 0) {
            // For example, 7 shows "7" and 150 shows "99+".
            val text = if (badgeCount > 99) "99+" else badgeCount.toString()
            // A single character fits a circle; longer counts get a padded pill.
            val isSingleDigit = text.length == 1
            // The height is fixed at 16dp, so one digit gives a 16dp circle. Longer text widens
            // the badge, and the 8dp corner radius (half the height) rounds its ends into a pill.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 4.dp, y = (-4).dp)
                    .height(16.dp)
                    .defaultMinSize(minWidth = 16.dp)
                    .background(
                        color = MaterialTheme.colorScheme.error,
                        shape = if (isSingleDigit) CircleShape else RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = if (isSingleDigit) 0.dp else 4.dp),
                contentAlignment = Alignment.Center
            ) {
                // Line height matches the font size so the 9sp text fits the 16dp badge, and one
                // line keeps "99+" from wrapping.
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onError,
                    fontSize = 9.sp,
                    lineHeight = 9.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
            }
        }
    }
}
