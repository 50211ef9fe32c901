package com.caltatia.shared.util

import java.util.Locale

/** The language of the device's default locale as a two-letter code, e.g. "en" or "fa". */
fun currentLanguageCode(): String = Locale.getDefault().language
