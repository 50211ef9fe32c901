/*
 * Registers the checkout use cases with Koin and bundles them with the checkout data module. Each
 * use case is a factory, so a new instance is built on each request, and its repository is
 * resolved by the type named in its get call. Shipping methods, payment gateways and order
 * creation all depend on CheckoutRepository. Order status depends on OrderRepository, and coupon
 * checks depend on CouponRepository.
 */
package com.caltatia.shared.domain.checkout

import com.caltatia.shared.data.checkout.getCheckoutDataModule
import com.caltatia.shared.data.checkout.CheckoutRepository
import com.caltatia.shared.data.checkout.CouponRepository
import com.caltatia.shared.data.orders.OrderRepository
import com.caltatia.shared.domain.checkout.impl.ApplyCouponUseCaseImpl
import com.caltatia.shared.domain.checkout.impl.CreateOrderUseCaseImpl
import com.caltatia.shared.domain.checkout.impl.GetOrderStatusUseCaseImpl
import com.caltatia.shared.domain.checkout.impl.GetPaymentGatewaysUseCaseImpl
import com.caltatia.shared.domain.checkout.impl.GetShippingMethodsUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val checkoutDomainModule = module {
    factory<GetShippingMethodsUseCase> {
        GetShippingMethodsUseCaseImpl(get<CheckoutRepository>())
    }

    factory<GetPaymentGatewaysUseCase> {
        GetPaymentGatewaysUseCaseImpl(get<CheckoutRepository>())
    }

    factory<CreateOrderUseCase> {
        CreateOrderUseCaseImpl(
            get<CheckoutRepository>(),
        )
    }

    factory<GetOrderStatusUseCase> {
        GetOrderStatusUseCaseImpl(
            get<OrderRepository>()
        )
    }

    factory<ApplyCouponUseCase> {
        ApplyCouponUseCaseImpl(
            get<CouponRepository>()
        )
    }
}

/**
 * Each typed get call above resolves only when some loaded module provides that repository type.
 */
fun getCheckoutDomainModules(): Set<Module> = setOf(
    checkoutDomainModule,
    getCheckoutDataModule()
)
