/*
 * Supplies the platform name, always the constant string "Android".
 */
package com.caltatia.sharedui

fun platform(): String = "Android"
