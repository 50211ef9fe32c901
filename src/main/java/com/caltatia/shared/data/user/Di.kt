/*
 * Registers the user-side Koin bindings. The Digits and user HTTP clients are built from the
 * container's HttpClient, and the single user repository is built from those clients plus the
 * address DAO and the local stores. getUserDataModules bundles this module with the story-view,
 * database and API modules so that they are loaded together and every get call here can resolve.
 */
package com.caltatia.shared.data.user

import com.caltatia.shared.data.api.woo.apiModule
import com.caltatia.shared.data.database.dao.AddressDao
import com.caltatia.shared.data.database.databaseModule
import com.caltatia.shared.data.local.AppPreferences
import com.caltatia.shared.data.local.TokenStore
import com.caltatia.shared.data.network.NetworkConfigProvider
import com.caltatia.shared.data.network.clients.DigitsClient
import com.caltatia.shared.data.network.clients.WooUserClient
import com.russhwolf.settings.Settings
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.dsl.module

val userDataModule = module {
    // Both clients take the HttpClient resolved from the container, and only the Digits client
    // also needs the NetworkConfigProvider.
    single { DigitsClient(get<HttpClient>(), get<NetworkConfigProvider>()) }
    single { WooUserClient(get<HttpClient>()) }
    // single: the session state lives in the one repository instance.
    single<WooUserRepository> {
        WooUserRepositoryImpl(
            digitsClient = get<DigitsClient>(),
            userClient = get<WooUserClient>(),
            addressDao = get<AddressDao>(),
            tokenStore = get<TokenStore>(),
            appPreferences = get<AppPreferences>(),
            settings = get<Settings>(),
        )
    }
}

/**
 * The user and story-view repositories with the database and API modules that supply their DAOs,
 * client and local stores; as a Set, duplicate modules collapse.
 */
fun getUserDataModules(): Set<Module> = setOf(
    userDataModule,
    storyViewDataModule,
    databaseModule,
) + apiModule
