/*
 * Prints info lines to standard output and error lines to standard error, each starting with a
 * level letter and the tag.
 */
package com.caltatia.shared.util

/**
 * A small logger for the shared code: each line carries its level and tag; errors go to the
 * error stream.
 */
object KmpLogger {
    fun i(tag: String, message: String) {
        println("I/$tag: $message")
    }

    fun e(tag: String, message: String) {
        System.err.println("E/$tag: $message")
    }
}
