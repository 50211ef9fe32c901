/*
 * Pairs two nullable strings, lightUrl and darkUrl, and callers must handle either one being null.
 */
package com.caltatia.shared.domain.config

data class HeaderLogoConfig(
    val lightUrl: String?,
    val darkUrl: String?
)
