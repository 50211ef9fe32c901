/*
 * Internal composable lambda with an empty body, so invoking it emits no UI.
 */
package com.caltatia.sharedui.products

import androidx.compose.runtime.Composable

internal val VariationSelectionEmptyContent: @Composable (() -> Unit) = {
}
