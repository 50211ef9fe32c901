/*
 * Holds an app-version payload decoded with kotlinx.serialization, mapping snake_case JSON keys to
 * properties. Every property is nullable and defaults to null, so a key missing from the JSON
 * decodes as null rather than failing.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class only carries values, as strings: choosing between the generic and android/ios keys and
 * comparing versions is left to whoever reads it.
 */
@Serializable
data class AppVersionResponse(
    // Platform-independent keys.
    @SerialName("latest_version")
    val latestVersion: String? = null,
    @SerialName("min_required_version")
    val minRequiredVersion: String? = null,

    // Platform-specific keys.
    @SerialName("android_latest_version")
    val androidLatestVersion: String? = null,
    @SerialName("android_min_required_version")
    val androidMinRequiredVersion: String? = null,
    @SerialName("ios_latest_version")
    val iosLatestVersion: String? = null,
    @SerialName("ios_min_required_version")
    val iosMinRequiredVersion: String? = null,

    // Update URLs (optional).
    @SerialName("android_update_url")
    val androidUpdateUrl: String? = null,
    @SerialName("ios_update_url")
    val iosUpdateUrl: String? = null,
    @SerialName("update_url")
    val updateUrl: String? = null,
)
