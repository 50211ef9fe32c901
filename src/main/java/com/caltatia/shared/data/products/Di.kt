/*
 * Registers the product and review clients and the product repository as Koin singletons, with the
 * repository bound to its interface.
 */
package com.caltatia.shared.data.products

import com.caltatia.shared.data.network.clients.WooProductClient
import com.caltatia.shared.data.network.clients.WooReviewClient
import io.ktor.client.HttpClient
import org.koin.dsl.module

/**
 * The HttpClient comes from the network module (apiModule), which must be loaded with this one.
 */
val productsDataModule = module {
    single { WooProductClient(get<HttpClient>()) }
    // Both constructor arguments are resolved by type from the Koin graph.
    single { WooReviewClient(get(), get()) }
    single<WooProductRepository> { WooProductRepositoryImpl(get<WooProductClient>(), get<WooReviewClient>()) }
}
