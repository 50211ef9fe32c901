/*
 * Immutable snapshot of app-wide UI flags, holding only whether the login prompt is shown; it
 * starts hidden.
 */
package com.caltatia.sharedui.common

data class GlobalState(
    val showLoginPrompt: Boolean = false,
)
