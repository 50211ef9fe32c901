/*
 * Registers a single Room database per Koin container on Android, kept in the app's database
 * directory, and includes the DAO bindings that resolve it.
 */
package com.caltatia.shared.data.database

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val databaseModule = module {
    includes(databaseDaoModule)

    single<WooDatabase> {
        val context = androidContext()
        val dbFile = context.getDatabasePath("woo_database")
        // Only the 36-to-37 migration is supplied; any other version change without a migration
        // path drops and recreates the tables.
        Room.databaseBuilder<WooDatabase>(
            context = context,
            name = dbFile.absolutePath
        )
            .addMigrations(MIGRATION_36_37)
            .fallbackToDestructiveMigration(true)
            .setQueryCoroutineContext(Dispatchers.IO)
            .setDriver(BundledSQLiteDriver())
            .build()
    }
}
