package com.caltatia.shared.data.network.request

import kotlinx.serialization.Serializable

/**
 * The whole list of favorite product ids to keep for the signed-in user.
 */
@Serializable
data class FavoritesRequest(
    val favorites: List<Int>,
)
