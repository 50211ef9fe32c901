/*
 * Stands in for the site's favorites endpoint (wp-json/app/v1/favorites: the signed-in user's
 * favorite product ids, read and replaced as a whole), with the user taken from the
 * "Authorization: Bearer <token>" header and the lists seeded from stubdata/favorites.json.
 * Cart validation reads the current prices and stock from the catalog endpoints
 * (CatalogRoutes.kt).
 */
package com.caltatia.stubserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Each user's favorite product ids, by user id, in the order they were set. */
class Favorites(store: Store) {
    val byUser: MutableMap<Int, List<Int>> = store.seed("favorites.json").jsonObject
        .mapKeys { it.key.toInt() }
        .mapValues { (_, ids) -> ids.jsonArray.map { it.jsonPrimitive.int } }
        .toMutableMap()
}

val Store.favorites: Favorites get() = area("favorites") { Favorites(this) }

fun ShopServer.installCartRoutes() {
    get("wp-json/app/v1/favorites") { call ->
        favoritesReply(store.favorites.byUser[store.users.requireUser(call).id].orEmpty())
    }
    post("wp-json/app/v1/favorites") { call ->
        val userId = store.users.requireUser(call).id
        val ids = (call.jsonObject["favorites"] as? JsonArray)
            ?.map { (it as? JsonPrimitive)?.content?.toIntOrNull() ?: badFavorites() }
            ?: badFavorites()
        store.favorites.byUser[userId] = ids.distinct()
        favoritesReply(store.favorites.byUser.getValue(userId))
    }
}

private fun badFavorites(): Nothing = throw HttpError(400, "rest_invalid_param", "Invalid parameter(s): favorites")

private fun favoritesReply(ids: List<Int>): Reply = json(
    buildJsonObject {
        put("success", true)
        put("data", buildJsonObject { put("favorites", JsonArray(ids.map { JsonPrimitive(it) })) })
    }
)
