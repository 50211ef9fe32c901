/*
 * Makes Koin keep one token store and one preferences object, each built from the Settings it
 * resolves.
 */
package com.caltatia.shared.data.local

import org.koin.dsl.module

/**
 * The stores kept in the platform's Settings, which the start's settings module provides.
 */
val localDataModule = module {
    single<TokenStore> { TokenStore(get()) }
    single<AppPreferences> { AppPreferences(get()) }
}
