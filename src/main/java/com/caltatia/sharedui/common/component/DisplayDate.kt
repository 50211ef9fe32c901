/*
 * Models dates for display. DisplayDate holds the finished text, while ParsedDisplayDate holds the
 * split parts plus the raw text and builds the Gregorian strings from them, falling back to the
 * raw text when any part is missing.
 */
package com.caltatia.sharedui.common.component

/** A date ready to show: the main text and, when there is one, a second line under it. */
data class DisplayDate(
    val primary: String,
    val secondary: String? = null,
)

/**
 * The parts of a raw date; year, month or day 0 means the raw text could not be read and
 * [fallback] (the raw text) is shown instead. [time] is "HH:mm" when the raw text has one.
 */
data class ParsedDisplayDate(
    val year: Int,
    val month: Int,
    val day: Int,
    val time: String?,
    val fallback: String,
) {
    /**
     * Every part must be positive; a single zero, such as month 0, makes both getters return
     * fallback unchanged.
     */
    private val isValid: Boolean get() = year > 0 && month > 0 && day > 0

    /** The Gregorian date alone, e.g. "2024/03/20". */
    val gregorianDate: String
        get() = if (isValid) "$year/${twoDigits(month)}/${twoDigits(day)}" else fallback

    /** The Gregorian date followed by the time when there is one, e.g. "2024/03/20 14:05". */
    val gregorian: String
        get() = if (isValid && !time.isNullOrBlank()) "$gregorianDate $time" else gregorianDate
}
