package com.caltatia.sharedui.common.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Width caps, narrowest for forms and widest for lists; AdaptiveWidthBox defaults to
 * ContentMaxWidth.
 */
object AdaptiveLayoutDefaults {
    val FormMaxWidth: Dp = 560.dp
    val ContentMaxWidth: Dp = 760.dp
    val ListMaxWidth: Dp = 900.dp
}
