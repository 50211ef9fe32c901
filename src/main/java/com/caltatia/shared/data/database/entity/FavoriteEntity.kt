package com.caltatia.shared.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A favorite product, one row of the favorites table. */
@Entity(tableName = "favorites")
data class FavoriteEntity(
    @PrimaryKey val productId: Int,
)
