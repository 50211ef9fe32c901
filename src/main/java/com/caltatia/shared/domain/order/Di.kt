/*
 * Binds the order use-case interfaces to their implementations as Koin factories and bundles that
 * module with the order data module into one set for startup.
 */
package com.caltatia.shared.domain.order

import com.caltatia.shared.data.orders.getOrderDataModule
import org.koin.dsl.module

private val orderDomainModule = module {
    factory<GetOrderListPagingUseCase> {
        GetOrderListPagingUseCaseImpl(get())
    }
    factory<GetLatestOrderUseCase> { GetLatestOrderUseCaseImpl(get()) }
    factory<GetOrderByIdUseCase> { GetOrderByIdUseCaseImpl(get()) }
}

val orderDomainModules = setOf(
    orderDomainModule,
    getOrderDataModule()
)

fun getOrderDomainModule() = orderDomainModule
