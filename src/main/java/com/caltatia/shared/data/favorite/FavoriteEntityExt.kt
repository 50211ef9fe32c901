/*
 * Converts favorites between the database entity and the domain model, copying only the product
 * id.
 */
package com.caltatia.shared.data.favorite

import com.caltatia.shared.data.database.entity.FavoriteEntity
import com.caltatia.shared.data.model.Favorite

fun FavoriteEntity.toModel(): Favorite {
    return Favorite(
        productId = productId
    )
}

fun Favorite.toEntity(): FavoriteEntity {
    return FavoriteEntity(
        productId = productId
    )
}
