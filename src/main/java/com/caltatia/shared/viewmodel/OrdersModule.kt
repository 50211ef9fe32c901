/*
 * Registers the order list and order details view models with Koin. getOrdersModules loads them
 * together with the order domain modules and the API module their use cases need.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.api.woo.apiModule
import com.caltatia.shared.domain.order.orderDomainModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The order history's view models: the list (one per injection; the start keeps one) and the
 * details of the order whose id comes in the route arguments map.
 */
val ordersModule = module {
    // A new list model on every injection.
    factory { OrderListViewModel(getOrderListPagingUseCase = get()) }
    factory { params ->
        val args = params.getOrNull<Map<*, *>>() ?: emptyMap<Any, Any>()
        OrderDetailsViewModel(args = args, getOrderByIdUseCase = get())
    }
}

/**
 * The orders module with the order domain group its use cases come from and the API module that
 * gives their HttpClient.
 */
fun getOrdersModules(): Set<Module> = setOf(ordersModule, apiModule) + orderDomainModules
