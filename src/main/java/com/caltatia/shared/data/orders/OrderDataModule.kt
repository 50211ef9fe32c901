/*
 * Registers the order client and the order repository as Koin singletons, with the repository
 * built on that client.
 */
package com.caltatia.shared.data.orders

import com.caltatia.shared.data.network.clients.WooOrderClient
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.dsl.module

private val orderDataModule = module {
    single { WooOrderClient(get<HttpClient>()) }
    // One repository instance serves every caller and shares the single client.
    single { OrderRepository(get<WooOrderClient>()) }
}

/**
 * The order client and repository; the HttpClient comes from the network module. Always the same
 * module, so groups that include it load it once.
 */
fun getOrderDataModule(): Module = orderDataModule
