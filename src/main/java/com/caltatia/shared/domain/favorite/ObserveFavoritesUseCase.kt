/*
 * Declares reading favorite ids, either as a live stream or a one-off snapshot.
 */
package com.caltatia.shared.domain.favorite

import kotlinx.coroutines.flow.Flow

interface ObserveFavoritesUseCase {
    operator fun invoke(): Flow<List<Int>>
    suspend fun getSnapshot(): Set<Int>
}
