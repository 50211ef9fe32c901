/*
 * Places content in a Box whose width is capped (top-centred by default). BoxWithConstraints reads
 * the available width, the cap is clamped to it, and an inner Box fills up to that cap.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun AdaptiveWidthBox(
    modifier: Modifier = Modifier,
    maxWidth: Dp = AdaptiveLayoutDefaults.ContentMaxWidth,
    contentAlignment: Alignment = Alignment.TopCenter,
    fillHeight: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    BoxWithConstraints(
        modifier = modifier,
    ) {
        // Never wider than the space actually available
        val width = if (maxWidth > this.maxWidth) this.maxWidth else maxWidth

        // widthIn before fillMaxWidth lets the box fill the width only up to the cap: a 600dp
        // parent with the 760dp default gives 600dp, and a 1000dp parent gives 760dp.
        Box(
            modifier = Modifier
                .align(contentAlignment)
                .widthIn(max = width)
                .fillMaxWidth()
                .then(if (fillHeight) Modifier.fillMaxHeight() else Modifier),
            content = content,
        )
    }
}
