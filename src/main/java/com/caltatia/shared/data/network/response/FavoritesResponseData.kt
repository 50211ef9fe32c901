package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

/**
 * The signed-in user's favorite product ids as the server keeps them.
 */
@Serializable
data class FavoritesResponseData(
    val favorites: List<Int> = emptyList(),
)
