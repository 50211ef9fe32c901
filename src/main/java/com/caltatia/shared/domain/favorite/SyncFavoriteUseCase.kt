/*
 * Declares a suspending, argument-free favorites sync that callers invoke like a function.
 */
package com.caltatia.shared.domain.favorite

interface SyncFavoriteUseCase {
    suspend operator fun invoke()
}
