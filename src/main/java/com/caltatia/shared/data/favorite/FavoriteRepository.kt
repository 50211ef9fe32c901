/*
 * Contract for favorite product ids: a live id stream, a one-shot snapshot, remote sync and
 * toggling.
 */
package com.caltatia.shared.data.favorite

import kotlinx.coroutines.flow.Flow

interface FavoriteRepository {
    fun observeFavoriteIds(): Flow<List<Int>>
    suspend fun getFavoriteIds(): Set<Int>
    suspend fun syncFavorites()
    suspend fun toggleFavoriteStatus(productId: Int, isCurrentlyFavorite: Boolean)

}
