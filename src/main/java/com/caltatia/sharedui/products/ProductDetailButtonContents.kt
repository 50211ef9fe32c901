/*
 * Holds the composable lambdas that the product detail screen uses as button content. The text
 * lambdas take a RowScope receiver so they fit button content slots, while the icons are plain
 * lambdas for IconButton or for calling inline. Each is a top-level value, so it is created once
 * and shared by every use.
 */
package com.caltatia.sharedui.products

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.caltatia.sharedui.common.component.platformShareIcon
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.retry
import com.caltatia.sharedui.resources.see_all_reviews
import com.caltatia.sharedui.resources.write_review_button

import org.jetbrains.compose.resources.stringResource

/**
 * The RowScope receiver matches Row-based content slots, so this can be passed straight in as a
 * button's content.
 */
internal val SeeAllReviewsText: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(Res.string.see_all_reviews),
    )
}

/**
 * The same string labels this icon and WriteReviewText, so both read alike to screen readers.
 */
internal val WriteReviewIcon: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Filled.Edit,
        contentDescription = stringResource(Res.string.write_review_button),
        modifier = Modifier.size(17.dp),
        tint = MaterialTheme.colorScheme.primary,
    )
}

/**
 * platformShareIcon() chooses the image per platform, while the label stays the same everywhere.
 */
internal val ShareIcon: @Composable (() -> Unit) = {
    Icon(
        imageVector = platformShareIcon(),
        contentDescription = "Share",
    )
}

/**
 * Used as the plus button's content in the cart bar. Its description is fixed text, not a
 * resource.
 */
internal val IncreaseQuantityIcon: @Composable (() -> Unit) = {
    Icon(imageVector = Icons.Filled.Add, contentDescription = "Increase quantity")
}

/**
 * Labels the retry button shown when the product fails to load.
 */
internal val RetryText: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(Res.string.retry),
    )
}

/**
 * Because it takes a RowScope receiver, the reviews section calls it with its button's scope.
 */
internal val WriteReviewText: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(Res.string.write_review_button),
    )
}
