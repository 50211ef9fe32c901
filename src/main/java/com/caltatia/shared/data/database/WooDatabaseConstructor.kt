/*
 * Supplies Room with a new WooDatabase_Impl each time a database is constructed.
 */
package com.caltatia.shared.data.database

import androidx.room.RoomDatabaseConstructor

object WooDatabaseConstructor : RoomDatabaseConstructor<WooDatabase> {
    override fun initialize(): WooDatabase = WooDatabase_Impl()
}
