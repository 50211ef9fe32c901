/*
 * Holds two composable lambdas for the product cards. addToCartIcon draws the primary-tinted
 * add-to-cart icon, and featureRow draws one UiFeature as an optional icon beside a line of text.
 * featureRow's AnimatedContentScope receiver matches the content parameter of AnimatedContent, so
 * it can be handed in directly to render each feature as the shown one changes.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds fixed composable lambdas that take nothing from the caller, so the same instances are
 * reused on every recomposition.
 */
object ProductThumbnailCardSingletons {

    /**
     * Same icon, description and tint as the add-to-cart button that ProductThumbnailListCard
     * draws inline.
     */
    internal val addToCartIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.AddShoppingCart,
            contentDescription = "Add to Cart",
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Drawn once per feature value, keeping each one to a single ellipsized line.
     */
    internal val featureRow: @Composable AnimatedContentScope.(UiFeature) -> Unit = { feature ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With no icon, the icon and its 4dp spacer are both skipped, so the text starts
            // flush.
            feature.icon?.let {
                // 12.sp.value is 12f, so this is always a fixed 12dp square whatever the user's
                // font scale.
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    // icon size follows the 12sp text scale
                    modifier = Modifier.size(12.sp.value.dp),
                    tint = MaterialTheme.colorScheme.secondary
                )
                Spacer(Modifier.width(4.dp))
            }
            // 11sp text beside the fixed 12dp icon, both in the theme's secondary colour.
            Text(
                text = feature.text,
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
