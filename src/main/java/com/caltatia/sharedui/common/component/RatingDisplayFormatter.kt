/*
 * Formats ratings rounded up to the nearest half.
 */
package com.caltatia.sharedui.common.component

import kotlin.math.ceil

fun formatAggregateRating(value: Float): String = formatAggregateRating(value.toDouble())

fun formatAggregateRating(value: Double): String {
    // Negative values become 0, 3.2 gives ceil(6.4) / 2 = 3.5, and 4.0 prints as "4".
    val roundedToHalf = ceil(value.coerceAtLeast(0.0) * 2.0) / 2.0
    return if (roundedToHalf % 1.0 == 0.0) {
        roundedToHalf.toInt().toString()
    } else {
        roundedToHalf.toString()
    }
}
