/*
 * Width caps for adaptive layouts; ContentMaxWidth is AdaptiveWidthBox's default.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AdaptiveLayoutDefaults {
    val formMaxWidth: Dp = 560.dp
    val ContentMaxWidth: Dp = 760.dp
    val listMaxWidth: Dp = 900.dp
}
