/*
 * Keeps favorite product ids in step between FavoriteDao and WooFavoriteRemoteSource. Reads always
 * come from the local table. Writes change the table first; when TokenStore holds a non-blank
 * token, push then sends the whole local set to the site and records in settings whether the send
 * failed.
 */
package com.caltatia.shared.data.favorite

import com.caltatia.shared.data.api.woo.WooFavoriteRemoteSource
import com.caltatia.shared.data.database.dao.FavoriteDao
import com.caltatia.shared.data.local.TokenStore
import com.caltatia.shared.data.model.Favorite
import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.russhwolf.settings.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Favorites live in the local table; for a signed-in user they are also kept on the site. A change
 * that could not reach the site leaves a pending mark in [settings], and the next sync then sends
 * the local list; otherwise a sync joins the site's list and the local one and stores the union on
 * both sides.
 */
class FavoriteRepositoryImpl(
    private val favoriteDao: FavoriteDao,
    private val favoriteRemoteSource: WooFavoriteRemoteSource,
    private val tokenStore: TokenStore,
    private val settings: Settings,
) : FavoriteRepository {

    override fun observeFavoriteIds(): Flow<List<Int>> =
        favoriteDao.observeFavorites().map { rows -> rows.map { it.toModel().productId } }

    override suspend fun getFavoriteIds(): Set<Int> =
        favoriteDao.getAllFavorites().map { it.toModel().productId }.toSet()

    override suspend fun syncFavorites() {
        // A blank or missing token counts as signed out, and then favorites stay local only.
        if (!isSignedIn()) return
        val local = getFavoriteIds()
        // A failed earlier send means the site lacks local changes, so the local set wins and
        // nothing is fetched; otherwise removals made while the send failed would come back from
        // the site's copy.
        if (settings.getBoolean(KEY_PENDING, false)) {
            push(local)
            return
        }
        val remote = when (val response = favoriteRemoteSource.getFavorites()) {
            is NetworkResponse.Success -> response.body.data?.favorites.orEmpty().toSet()
            else -> return
        }
        // For example, local {1,2} and remote {2,3} give the union {1,2,3}; 3 is inserted locally,
        // and because the union differs from remote, it is sent.
        val union = local + remote
        (union - local).forEach { favoriteDao.insertFavorite(Favorite(it).toEntity()) }
        if (union != remote) push(union)
    }

    override suspend fun toggleFavoriteStatus(productId: Int, isCurrentlyFavorite: Boolean) {
        if (isCurrentlyFavorite) {
            favoriteDao.deleteFavorite(productId)
        } else {
            favoriteDao.insertFavorite(Favorite(productId).toEntity())
        }
        // Sends after every toggle; if the send fails, the pending mark makes the next sync push
        // instead of merging.
        if (isSignedIn()) push(getFavoriteIds())
    }

    private fun isSignedIn(): Boolean = !tokenStore.getToken().isNullOrBlank()

    /** Sends the whole list; the pending mark stays set until the site has taken it. */
    private suspend fun push(productIds: Set<Int>) {
        val sent = favoriteRemoteSource.setFavorites(productIds.sorted()) is NetworkResponse.Success
        settings.putBoolean(KEY_PENDING, !sent)
    }

    private companion object {
        const val KEY_PENDING = "favorites_sync_pending"
    }
}
