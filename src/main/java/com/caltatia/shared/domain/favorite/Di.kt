/*
 * Binds each favorite use-case interface to its implementation in a Koin module, then adds the
 * favorite data modules so callers can load the whole feature as one set.
 */
package com.caltatia.shared.domain.favorite

import com.caltatia.shared.data.favorite.getFavoriteDataModules
import com.caltatia.shared.domain.favorite.impl.ObserveFavoritesUseCaseImpl
import com.caltatia.shared.domain.favorite.impl.SyncFavoriteUseCaseImpl
import com.caltatia.shared.domain.favorite.impl.ToggleFavoriteUseCaseImpl
import org.koin.dsl.module

/**
 * Factories build a new use case on each injection, and get() looks up each repository from the
 * Koin graph.
 */
private val favoriteDomainModule = module {
    factory<ToggleFavoriteUseCase> { ToggleFavoriteUseCaseImpl(get()) }
    factory<SyncFavoriteUseCase> { SyncFavoriteUseCaseImpl(get()) }
    factory<ObserveFavoritesUseCase> { ObserveFavoritesUseCaseImpl(get(), get()) }
}

val favoriteDomainModules = setOf(favoriteDomainModule) + getFavoriteDataModules()

fun getFavoriteDomainModule() = favoriteDomainModule
