/*
 * Loads a logo image from a URL with Coil and shows it filling its available space, inset
 * slightly.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

@Composable
fun HeaderLogo(url: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The request uses the composition's context and crossfades the image in once loaded; padding
    // comes after fillMaxSize, so it insets within the filled area.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(url)
            .crossfade(true)
            .build(),
        contentDescription = "Logo",
        modifier = modifier
            .fillMaxSize()
            .padding(2.dp)
    )
}
