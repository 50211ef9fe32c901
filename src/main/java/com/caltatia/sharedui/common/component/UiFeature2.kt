/*
 * Same shape as UiFeature: text plus an optional icon, compared by both fields.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.ui.graphics.vector.ImageVector

data class UiFeature2(
    val text: String,
    val icon: ImageVector?
)
