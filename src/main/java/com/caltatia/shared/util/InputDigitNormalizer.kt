/*
 * Filters typed text down to ASCII digits in a single pass, stopping once a length limit is
 * reached.
 */
package com.caltatia.shared.util

/**
 * Turns typed text into plain ASCII digits: Persian (۰-۹), Arabic-Indic (٠-٩) and other Unicode
 * decimal digits become 0-9, every other character is dropped.
 */
object InputDigitNormalizer {
    /** The digits of [input], at most [maxLength] of them; "۰۹۱۲-۳" gives "09123". */
    fun digitsOnly(input: String, maxLength: Int = Int.MAX_VALUE): String {
        val digits = StringBuilder()
        for (ch in input) {
            // The limit is checked before each character, so scanning stops as soon as enough
            // digits are collected.
            if (digits.length >= maxLength) break
            // digitToInt gives the decimal value of any Unicode digit, and appending that Int
            // writes its ASCII form.
            if (ch.isDigit()) digits.append(ch.digitToInt())
        }
        return digits.toString()
    }
}
