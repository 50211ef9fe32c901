/*
 * Forwards the sync request to the favorite repository, so this call completes or fails exactly as
 * the repository call does.
 */
package com.caltatia.shared.domain.favorite.impl

import com.caltatia.shared.data.favorite.FavoriteRepository
import com.caltatia.shared.domain.favorite.SyncFavoriteUseCase

internal class SyncFavoriteUseCaseImpl(
    private val favoriteRepository: FavoriteRepository,
) : SyncFavoriteUseCase {
    override suspend operator fun invoke() {
        favoriteRepository.syncFavorites()
    }
}
