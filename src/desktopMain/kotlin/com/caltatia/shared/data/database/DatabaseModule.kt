/*
 * Registers, through Koin, the desktop's single Room database together with the DAO module it
 * includes. Consumers share one instance, which is built on first request in the app's data folder
 * and runs its queries on the IO dispatcher.
 */
@file:JvmName("DesktopDatabaseModuleKt")

package com.caltatia.shared.data.database

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

/**
 * The desktop database: the file woo_database in the app's data folder (the system property
 * woo.dataDir, else ~/.caltatia-woo), with the Android build's settings.
 */
val databaseModule = module {
    // The DAO bindings come in with this module, so loading databaseModule alone is enough to
    // resolve any DAO.
    includes(databaseDaoModule)

    single<WooDatabase> {
        val dataDir = System.getProperty("woo.dataDir")?.let(::File)
            ?: File(System.getProperty("user.home"), ".caltatia-woo")
        // mkdirs also creates missing parent folders, and its result is not checked, so a folder
        // that already exists is simply reused.
        dataDir.mkdirs()
        val dbFile = File(dataDir, "woo_database")
        // Only version 36 to 37 has a migration; any other version change drops every table and
        // recreates the schema, losing stored carts.
        Room.databaseBuilder<WooDatabase>(
            name = dbFile.absolutePath,
            factory = { WooDatabaseConstructor.initialize() },
        )
            .addMigrations(MIGRATION_36_37)
            .fallbackToDestructiveMigration(true)
            .setQueryCoroutineContext(Dispatchers.IO)
            .setDriver(BundledSQLiteDriver())
            .build()
    }
}
