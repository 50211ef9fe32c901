/*
 * Wires the cart screen into Koin. cartModule builds a CartViewModel from its ten use cases.
 * getCartModules returns that module together with the domain module groups those use cases are
 * resolved from, so loading the returned set is enough for the cart screen.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.domain.cart.cartDomainModules
import com.caltatia.shared.domain.config.configDomainModules
import com.caltatia.shared.domain.products.productsDomainModules
import org.koin.core.module.Module
import org.koin.dsl.module

/** Koin module that builds CartViewModel from the cart use cases and the price settings. */
val cartModule = module {
    // factory, not single: every injection gets its own CartViewModel with its own coroutine
    // scope.
    factory {
        CartViewModel(
            observeCartUseCase = get(),
            observeNextOrderUseCase = get(),
            updateCartItemUseCase = get(),
            moveCartItemToNextOrderUseCase = get(),
            moveNextOrderItemToCartUseCase = get(),
            removeNextOrderItemUseCase = get(),
            validateCartUseCase = get(),
            confirmValidationUseCase = get(),
            installmentPriceEnabledUseCase = get(),
            paymentMethodDiscountUseCase = get(),
        )
    }
}

/**
 * The cart module with the domain module groups its use cases come from (validation reads the
 * products, hence the products group).
 */
fun getCartModules(): Set<Module> = setOf(cartModule) + cartDomainModules + productsDomainModules + configDomainModules
