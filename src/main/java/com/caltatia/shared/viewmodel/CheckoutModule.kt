/*
 * Wires checkout into Koin. checkoutModule builds a CheckoutViewModel from sixteen dependencies,
 * and getCheckoutModules joins it with the cart, checkout, config and user domain groups. The view
 * model reads the VAT rate from NetworkConfigProvider at construction and again when an order is
 * confirmed.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.domain.cart.cartDomainModules
import com.caltatia.shared.domain.checkout.getCheckoutDomainModules
import com.caltatia.shared.domain.config.configDomainModules
import com.caltatia.shared.domain.user.userDomainModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module that builds CheckoutViewModel from the cart, address, wallet, checkout and config use
 * cases, with the network config for the VAT rate.
 */
val checkoutModule = module {
    // factory: each injection gets a fresh view model that starts with no coupons, no note and an
    // idle order status.
    factory {
        CheckoutViewModel(
            observeCartUseCase = get(),
            clearCartUseCase = get(),
            loadAddressesUseCase = get(),
            checkLoginUserUseCase = get(),
            getShippingMethodsUseCase = get(),
            getPaymentGatewaysUseCase = get(),
            forcedEnabledPaymentUseCase = get(),
            paymentMethodDiscountUseCase = get(),
            applyCouponUseCase = get(),
            walletEnabledUseCase = get(),
            getUserWalletUseCase = get(),
            createOrderUseCase = get(),
            getOrderStatusUseCase = get(),
            getBACSDetails = get(),
            getContactInfoUseCase = get(),
            networkConfigProvider = get(),
        )
    }
}

/** The checkout module with the domain module groups its use cases come from. */
fun getCheckoutModules(): Set<Module> = setOf(checkoutModule) +
    cartDomainModules +
    getCheckoutDomainModules() +
    configDomainModules +
    userDomainModules
