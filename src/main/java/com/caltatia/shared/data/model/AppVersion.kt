package com.caltatia.shared.data.model

/**
 * The app's published versions for this platform; blank when the site gives none.
 */
data class AppVersion(
    val latestVersion: String = "",
    val minRequiredVersion: String = "",
    val updateUrl: String = "",
)
