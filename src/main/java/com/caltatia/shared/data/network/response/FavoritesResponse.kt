/*
 * Wraps a required success flag with optional favorites data that defaults to null when omitted.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class FavoritesResponse(
    val success: Boolean,
    val data: FavoritesResponseData? = null,
)
