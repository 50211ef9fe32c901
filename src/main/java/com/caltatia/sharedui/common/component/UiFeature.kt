/*
 * Holds a feature's text with an optional icon; equality compares both fields.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.ui.graphics.vector.ImageVector

data class UiFeature(
    val text: String,
    val icon: ImageVector?
)
