/*
 * Wires the category client and repository as Koin singletons. The module value is private and
 * reached only through getCategoryDataModule, so every caller receives the same module instance.
 */
package com.caltatia.shared.data.categories

import com.caltatia.shared.data.network.clients.WooCategoryClient
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.dsl.module

private val categoryDataModule = module {
    single { WooCategoryClient(get<HttpClient>()) }
    single<WooCategoryRepository> { WooCategoryRepositoryImpl(get<WooCategoryClient>()) }
}

/**
 * The HttpClient comes from the network module (apiModule), which must be loaded with this one.
 */
fun getCategoryDataModule(): Module = categoryDataModule
