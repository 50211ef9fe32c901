package com.caltatia.shared.data.model

import kotlin.math.round

/**
 * Yields null when what remains isn't a number; "10 ml" gives 10.0.
 */
fun getDecantBySize(size: String): Double? {
    // Strips the "ml" unit (Persian or Latin) and parses the remaining number
    return size.replace("\u0645\u06CC\u0644", "", ignoreCase = true)
        .replace("ml", "", ignoreCase = true)
        .normalizeLocalizedNumber()
        .toDoubleOrNull()
}

fun Double.roundToNearestTenThousand(): Double {
    if (this <= 0.0) return 0.0
    return round(this / 10_000.0) * 10_000.0
}

fun Double.roundToTwoDecimals(): Double {
    if (this <= 0.0) return 0.0
    return round(this * 100.0) / 100.0
}

fun Double.roundDecantPriceBySite(): Double {
    // Under 1,000 keeps two decimals; otherwise 1,234,567 rounds to 1,230,000.
    return if (this < 1_000.0) {
        roundToTwoDecimals()
    } else {
        roundToNearestTenThousand()
    }
}

// Maps Persian and Arabic-Indic digits and decimal separators to ASCII
private fun String.normalizeLocalizedNumber(): String {
    return buildString(length) {
        for (ch in trim()) {
            // A comma becomes a decimal point, so "2,5" parses as 2.5.
            val mapped = when (ch) {
                in '\u06F0'..'\u06F9' -> '0' + (ch - '\u06F0')
                in '\u0660'..'\u0669' -> '0' + (ch - '\u0660')
                ',', '\u066C', '\u066B' -> '.'
                else -> ch
            }
            append(mapped)
        }
    }
}
