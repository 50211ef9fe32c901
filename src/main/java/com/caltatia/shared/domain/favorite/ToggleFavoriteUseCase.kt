/*
 * Declares a suspending toggle of one product's favorite state, given its current state.
 */
package com.caltatia.shared.domain.favorite

interface ToggleFavoriteUseCase {
    suspend operator fun invoke(productId: Int, isCurrentlyFavorite: Boolean)
}
