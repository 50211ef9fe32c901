package com.caltatia.sharedui

/**
 * Android side of the expected platform() declaration; always returns "Android".
 */
actual fun platform(): String = "Android"
