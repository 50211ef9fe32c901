/*
 * Wires checkout's network clients and repositories into Koin on top of the order data module.
 * Both clients take the shared HttpClient, which the API module provides and which must be loaded
 * alongside.
 */
package com.caltatia.shared.data.checkout

import com.caltatia.shared.data.network.clients.WooCheckoutClient
import com.caltatia.shared.data.network.clients.WooCouponClient
import com.caltatia.shared.data.network.clients.WooOrderClient
import com.caltatia.shared.data.orders.getOrderDataModule
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Includes the order data module: orders are placed through its WooOrderClient, and the order
 * status is read through its OrderRepository.
 */
private val checkoutDataModule = module {
    includes(getOrderDataModule())
    single { WooCheckoutClient(get<HttpClient>()) }
    single { WooCouponClient(get<HttpClient>()) }
    single { CheckoutRepository(get<WooCheckoutClient>(), get<WooOrderClient>()) }
    single { CouponRepository(get<WooCouponClient>()) }
}

fun getCheckoutDataModule(): Module = checkoutDataModule
