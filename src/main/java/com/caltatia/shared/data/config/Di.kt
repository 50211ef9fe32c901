/*
 * Registers the app-config client and repository as Koin singletons, so every injection of
 * AppConfigRepository shares one AppConfigRepositoryImpl and one AppConfigClient.
 */
package com.caltatia.shared.data.config

import com.caltatia.shared.data.network.clients.AppConfigClient
import io.ktor.client.HttpClient
import org.koin.dsl.module

/**
 * The HttpClient comes from the network module (apiModule), which must be loaded with this one.
 */
val appConfigDataModule = module {
    single { AppConfigClient(get<HttpClient>()) }
    single<AppConfigRepository> { AppConfigRepositoryImpl(get<AppConfigClient>()) }
}
