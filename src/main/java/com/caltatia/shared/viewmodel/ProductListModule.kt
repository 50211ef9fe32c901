package com.caltatia.shared.viewmodel

import com.caltatia.shared.domain.cart.cartDomainModules
import com.caltatia.shared.domain.config.configDomainModules
import com.caltatia.shared.domain.favorite.favoriteDomainModules
import com.caltatia.shared.domain.products.productsDomainModules
import com.caltatia.shared.domain.user.userDomainModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module that builds a ProductListViewModel for the route's args, passed as
 * parametersOf(args); none gives the whole catalog.
 */
val productListModule = module {
    factory { params ->
        ProductListViewModel(
            args = params.getOrNull<Map<String, String>>() ?: emptyMap(),
            getProductListStreamUseCase = get(),
            addToCartUseCase = get(),
            updateCartItemUseCase = get(),
            observeCartUseCase = get(),
            observeFavoritesUseCase = get(),
            toggleFavoriteUseCase = get(),
            checkSuperUserUseCase = get(),
            installmentPriceEnabledUseCase = get(),
            paymentMethodDiscountUseCase = get(),
        )
    }
}

/**
 * The product list module with the domain module groups its use cases come from; as a Set,
 * modules listed by more than one group load once.
 */
fun getProductListModules(): Set<Module> = setOf(productListModule) +
    productsDomainModules +
    cartDomainModules +
    favoriteDomainModules +
    configDomainModules +
    userDomainModules
