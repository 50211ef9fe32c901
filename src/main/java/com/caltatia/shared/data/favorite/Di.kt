/*
 * Koin wiring for the favorite repository and the modules that supply its dependencies.
 */
package com.caltatia.shared.data.favorite

import com.russhwolf.settings.Settings
import com.caltatia.shared.data.api.woo.WooFavoriteRemoteSource
import com.caltatia.shared.data.api.woo.apiModule
import com.caltatia.shared.data.database.dao.FavoriteDao
import com.caltatia.shared.data.database.databaseModule
import com.caltatia.shared.data.local.TokenStore
import org.koin.core.module.Module
import org.koin.dsl.module

val favoriteDataModule = module {
    // Single shared instance; each argument resolves from whichever loaded module provides that
    // type.
    single<FavoriteRepository> {
        FavoriteRepositoryImpl(
            favoriteDao = get<FavoriteDao>(),
            favoriteRemoteSource = get<WooFavoriteRemoteSource>(),
            tokenStore = get<TokenStore>(),
            settings = get<Settings>()
        )
    }
}

/**
 * Combines this module with the database and API modules so they can be loaded as one set.
 */
fun getFavoriteDataModules(): Set<Module> = setOf(
    favoriteDataModule,
    databaseModule
) + apiModule
