/*
 * Renders a date string as one or two text lines, showing a Jalali date with Persian digits when
 * the app language is "fa" and the Gregorian form otherwise. rememberSiteAwareDate reads the
 * language from the composition local and parses the raw string into year, month, day and an
 * optional HH:mm time. For Persian it converts the date by day counting; for other languages it
 * keeps the Gregorian text. SiteAwareDateText then draws the primary line and, when allowed and
 * present, a secondary line under it.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.caltatia.sharedui.designsystem.theme.LocalAppLanguage

@Composable
fun SiteAwareDateText(
    rawDate: String,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    showSecondary: Boolean = true,
    includeTimeInSecondary: Boolean = false,
    primaryStyle: TextStyle = MaterialTheme.typography.bodySmall,
    secondaryStyle: TextStyle = MaterialTheme.typography.labelSmall,
    primaryColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    secondaryColor: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.72f),
) {
    val date = rememberSiteAwareDate(rawDate, includeTimeInSecondary = includeTimeInSecondary)
    // Secondary is null when showSecondary is false or the date has none; the single Text then
    // takes the modifier directly, and horizontalAlignment goes unused.
    val secondary = date.secondary.takeIf { showSecondary }
    if (secondary == null) {
        Text(
            text = date.primary,
            modifier = modifier,
            color = primaryColor,
            style = primaryStyle,
        )
        return
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
    ) {
        Text(
            text = date.primary,
            color = primaryColor,
            style = primaryStyle,
        )
        Text(
            text = secondary,
            color = secondaryColor,
            style = secondaryStyle,
        )
    }
}

@Composable
fun rememberSiteAwareDate(rawDate: String, includeTimeInSecondary: Boolean = false): DisplayDate {
    // Lowercasing lets "FA" or "Fa" also pick the Jalali path.
    val appLanguage = LocalAppLanguage.current.lowercase()
    return if (appLanguage == "fa") {
        toSiteADate(
            parsed = parseDisplayDate(rawDate),
            includeTimeInSecondary = includeTimeInSecondary,
        )
    } else {
        DisplayDate(
            primary = parseDisplayDate(rawDate).gregorian,
        )
    }
}

private fun toSiteADate(parsed: ParsedDisplayDate, includeTimeInSecondary: Boolean): DisplayDate {
    // Zeros come from failed parsing, so any unparsed part falls back to the raw input string
    // unchanged.
    if (parsed.year <= 0 || parsed.month !in 1..12 || parsed.day <= 0) {
        return DisplayDate(primary = parsed.fallback)
    }

    val (jy, jm, jd) = gregorianToJalali(parsed.year, parsed.month, parsed.day)
    val persian = "$jy/${twoDigits(jm)}/${twoDigits(jd)}".toPersianDigits()
    // A blank or absent time yields the date alone; otherwise the time's digits are converted too,
    // e.g. "۱۴۰۳/۰۱/۰۱ ۱۴:۰۵".
    val primary = parsed.time?.takeIf { it.isNotBlank() }?.let {
            "$persian ${it.toPersianDigits()}"
        } ?: persian
    val secondary = if (includeTimeInSecondary) parsed.gregorian else parsed.gregorianDate
    return DisplayDate(primary = primary, secondary = secondary)
}

private fun parseDisplayDate(rawDate: String): ParsedDisplayDate {
    val cleaned = rawDate.trim()
    if (cleaned.isBlank()) {
        return ParsedDisplayDate(0, 0, 0, null, rawDate)
    }

    // For "2024-03-20T14:05:33Z" the date part is "2024-03-20", and the regex below finds
    // "14:05:33", cut to "14:05".
    val datePart = cleaned.substringBefore('T').substringBefore(' ')
    val dateBits = datePart.split("-")
    // Fewer than three dash pieces gives zeros, which toSiteADate rejects.
    if (dateBits.size < 3) {
        return ParsedDisplayDate(0, 0, 0, null, rawDate)
    }

    return ParsedDisplayDate(
        year = dateBits[0].toIntOrNull() ?: 0,
        month = dateBits[1].toIntOrNull() ?: 0,
        day = dateBits[2].toIntOrNull() ?: 0,
        time = Regex("""\d{2}:\d{2}(?::\d{2})?""")
            .find(cleaned)
            ?.value
            ?.take(5),
        fallback = rawDate,
    )
}

// Counts days since a fixed Gregorian epoch, then walks 33-year and 4-year Jalali cycles.
private fun gregorianToJalali(gy: Int, gm: Int, gd: Int): Triple<Int, Int, Int> {
    val grMonthDays = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
    val jlMonthDays = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)

    val gyearOffset = gy - 1600
    val gMonthIndex = gm - 1
    val gDayOfMonth = gd - 1

    // Days from 1600-01-01 to the start of year gy, with the leap-day terms counted over the
    // offset.
    var dayCount = gyearOffset * 365 + (gyearOffset + 3) / 4 - (gyearOffset + 99) / 100 + (gyearOffset + 399) / 400

    for (i in 0 until gMonthIndex) {
        dayCount += grMonthDays[i]
    }

    // Adds February 29 only once the month is past February in a leap year.
    if (gMonthIndex > 1 && isGregorianLeap(gy)) {
        dayCount++
    }
    dayCount += gDayOfMonth - 79

    // 12053 is the days in a 33-year cycle (33×365+8). Traced for 2024-03-20: 154863 days leaves
    // 10227 after 12 cycles, exactly 7 blocks of 1461, so the year is 1403 and jday is 0, giving
    // 1403/01/01.
    val jCycles = dayCount / 12053
    dayCount %= 12053

    var jyearValue = jCycles * 33 + 979 + (dayCount / 1461) * 4
    var jday = dayCount % 1461

    // The first year of each 4-year block holds 366 days; the later years hold 365.
    if (jday >= 366) {
        jday--
        jyearValue += jday / 365
        jday %= 365
    }

    var jMonthIndex = 0
    // Stopping at index 11 lets the last month absorb every remaining day.
    while (jMonthIndex < 11 && jday >= jlMonthDays[jMonthIndex]) {
        jday -= jlMonthDays[jMonthIndex]
        jMonthIndex++
    }

    // Month and day are zero-based here, so both are shifted to one-based.
    return Triple(jyearValue, jMonthIndex + 1, jday + 1)
}

private fun isGregorianLeap(year: Int): Boolean = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)

/**
 * Pads to at least two characters, so 3 becomes "03" and 12 is unchanged.
 */
fun twoDigits(value: Int): String = value.toString().padStart(length = 2, padChar = '0')

/**
 * Only ASCII digits are replaced, so separators such as '/' and ':' pass through.
 */
private fun String.toPersianDigits(): String = this.map { ch ->
    when (ch) {
        '0' -> '۰'
        '1' -> '۱'
        '2' -> '۲'
        '3' -> '۳'
        '4' -> '۴'
        '5' -> '۵'
        '6' -> '۶'
        '7' -> '۷'
        '8' -> '۸'
        '9' -> '۹'
        else -> ch
    }
}.joinToString(separator = "")
