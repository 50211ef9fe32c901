/*
 * Serves favorite ids straight from the favorite repository, as a flow for observers and a
 * one-shot set for callers needing the current state.
 */
package com.caltatia.shared.domain.favorite.impl

import com.caltatia.shared.data.favorite.FavoriteRepository
import com.caltatia.shared.data.user.WooUserRepository
import com.caltatia.shared.domain.favorite.ObserveFavoritesUseCase
import kotlinx.coroutines.flow.Flow

internal class ObserveFavoritesUseCaseImpl(
    private val favoriteRepository: FavoriteRepository,
    private val userRepository: WooUserRepository,
) : ObserveFavoritesUseCase {

    override operator fun invoke(): Flow<List<Int>> =
        favoriteRepository.observeFavoriteIds()

    /**
     * Suspends until the repository returns its current ids as a set, suited to membership checks.
     */
    override suspend fun getSnapshot(): Set<Int> =
        favoriteRepository.getFavoriteIds()
}
