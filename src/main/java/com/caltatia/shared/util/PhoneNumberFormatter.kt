/*
 * Converts phone numbers between the two input fields shown in the UI and the single international
 * string the shop stores, and validates them. Every function first reduces its input to ASCII
 * digits through InputDigitNormalizer, so spaces, dashes and non-Latin digits are accepted
 * anywhere. The nationalLengths table is shared, and it decides both the field length and the
 * validity rule for the known country codes.
 */
package com.caltatia.shared.util

/**
 * Phone numbers as the shop stores them: international form, "+" then country code then the
 * national number without its trunk zero ("+989123456789"). Iran (+98) and the UAE (+971) have
 * known national lengths; other codes only get the E.164 limit of 15 digits in all.
 */
object PhoneNumberFormatter {

    /** A phone number split for the two input fields: "+98" and "9123456789". */
    data class PhoneParts(val countryCode: String, val localNumber: String)

    /**
     * Three digits is the longest country code allowed by E.164.
     */
    private const val MAX_COUNTRY_CODE_DIGITS = 3
    private const val MAX_E164_DIGITS = 15

    /** National number lengths (without the trunk zero) of the shop's countries. */
    private val nationalLengths = mapOf("98" to 10, "971" to 9)

    /**
     * Splits a stored number into country code and local number. A number written without "+" or
     * "00" is local and keeps [defaultCountryCode]; "+971501234567" gives "+971" and "501234567".
     */
    fun splitForUi(phone: String, defaultCountryCode: String): PhoneParts {
        // The "+" is checked on the trimmed text because digitsOnly drops it.
        val trimmed = phone.trim()
        val digits = InputDigitNormalizer.digitsOnly(trimmed)
        val international = when {
            trimmed.startsWith("+") -> digits
            // In "00971501234567" the two leading zeros are the international prefix, so they are
            // removed, leaving "971501234567".
            digits.startsWith("00") -> digits.drop(2)
            else -> return PhoneParts(defaultCountryCode, digits)
        }
        // The default code joins the known codes as a candidate, so a default such as "+1" also
        // lets "+1..." numbers split.
        val defaultDigits = InputDigitNormalizer.digitsOnly(defaultCountryCode)
        // The longest matching prefix wins. "971501234567" matches "971" but not "98", and
        // "989123456789" matches "98".
        val code = (nationalLengths.keys + defaultDigits)
            .filter { it.isNotEmpty() && international.startsWith(it) }
            .maxByOrNull { it.length }
            ?: return PhoneParts(defaultCountryCode, international)
        return PhoneParts("+$code", international.removePrefix(code))
    }

    /** Keeps up to three digits of a typed country code behind a "+"; no digits give "". */
    fun sanitizeCountryCode(input: String): String {
        // The limit is applied during the scan, so "+9715" keeps "971" and returns "+971".
        val digits = InputDigitNormalizer.digitsOnly(input, MAX_COUNTRY_CODE_DIGITS)
        return if (digits.isEmpty()) "" else "+$digits"
    }

    /** How many digits the local field takes for [countryCode], a leading trunk zero included. */
    fun maxLocalInputDigits(countryCode: String): Int {
        val code = InputDigitNormalizer.digitsOnly(countryCode)
        // For +98 this gives 11, which is 10 digits plus a trunk zero. For an unlisted code such
        // as +44 it gives 15 minus 2, which is 13.
        return nationalLengths[code]?.plus(1) ?: (MAX_E164_DIGITS - code.length)
    }

    /**
     * The international form of [localNumber] under [countryCode]: "+98" and "09123456789" give
     * "+989123456789". A local number already written with "+" or "00" keeps its own code; with no
     * digits the result is "", with no country code the local digits alone.
     */
    fun normalize(countryCode: String, localNumber: String): String {
        val trimmed = localNumber.trim()
        val digits = InputDigitNormalizer.digitsOnly(trimmed)
        if (digits.isEmpty()) return ""
        // The "+" is checked on the trimmed text because the digits no longer carry it.
        if (trimmed.startsWith("+")) return "+$digits"
        if (digits.startsWith("00")) return "+${digits.drop(2)}"
        val code = InputDigitNormalizer.digitsOnly(countryCode)
        // Every leading zero is removed, so "09123456789" under "+98" gives "+989123456789".
        val national = digits.trimStart('0')
        // Without a country code, the national digits come back with no "+".
        if (code.isEmpty()) return national
        return "+$code$national"
    }

    /**
     * True when the local number fits the country: for +98 a mobile number of 10 digits starting
     * with 9, for +971 nine digits, otherwise 4 to the E.164 limit; one trunk zero is allowed.
     */
    fun isValid(countryCode: String, localNumber: String): Boolean {
        val code = InputDigitNormalizer.digitsOnly(countryCode)
        if (code.isEmpty()) return false
        val digits = InputDigitNormalizer.digitsOnly(localNumber)
        // Only one trunk zero is dropped, so a number that still starts with 0 after that is
        // rejected.
        val national = if (digits.startsWith("0")) digits.drop(1) else digits
        if (national.startsWith("0")) return false
        // "09123456789" under +98 leaves "9123456789", which has 10 digits and starts with 9, so
        // it passes. "0501234567" under +971 leaves 9 digits and passes. An unlisted code +44
        // accepts 4 to 13 digits.
        return when (code) {
            "98" -> national.length == nationalLengths.getValue(code) && national.startsWith("9")
            in nationalLengths -> national.length == nationalLengths.getValue(code)
            else -> national.length in 4..(MAX_E164_DIGITS - code.length)
        }
    }
}
