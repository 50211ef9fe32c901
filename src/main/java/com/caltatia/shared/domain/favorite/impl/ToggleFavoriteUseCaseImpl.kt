/*
 * Hands the toggle to the favorite repository, passing the product id and the caller's
 * current-state flag unchanged.
 */
package com.caltatia.shared.domain.favorite.impl

import com.caltatia.shared.data.favorite.FavoriteRepository
import com.caltatia.shared.domain.favorite.ToggleFavoriteUseCase

internal class ToggleFavoriteUseCaseImpl(
    private val favoriteRepository: FavoriteRepository,
) : ToggleFavoriteUseCase {

    /**
     * No favorite state is read here, so a correct isCurrentlyFavorite is up to the caller.
     */
    override suspend operator fun invoke(productId: Int, isCurrentlyFavorite: Boolean) {
        favoriteRepository.toggleFavoriteStatus(productId, isCurrentlyFavorite)
    }
}
