/*
 * Registers with Koin how to build a ProductDetailViewModel, taking each use case and preferences
 * from the container. The function below bundles that registration with the cart, products,
 * favorites, review and config domain modules. As a factory, every request builds a new view
 * model, optionally passing a map of arguments.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.domain.cart.cartDomainModules
import com.caltatia.shared.domain.config.configDomainModules
import com.caltatia.shared.domain.favorite.favoriteDomainModules
import com.caltatia.shared.domain.products.productsDomainModules
import com.caltatia.shared.domain.review.reviewDomainModules
import org.koin.core.module.Module
import org.koin.dsl.module

val productDetailModule = module {
    factory { params ->
        val args = params.getOrNull<Map<*, *>>() ?: emptyMap<Any, Any>()
        ProductDetailViewModel(
            args = args,
            getProductDetailsUseCase = get(),
            getProductsByQueryUseCase = get(),
            getProductVariationsUseCase = get(),
            addToCartUseCase = get(),
            updateCartItemUseCase = get(),
            getCartItemByProductUseCase = get(),
            observeCartUseCase = get(),
            observeFavoritesUseCase = get(),
            toggleFavoriteUseCase = get(),
            paymentMethodDiscountUseCase = get(),
            installmentPriceEnabledUseCase = get(),
            getTopReviewsUseCase = get(),
            preferences = get(),
        )
    }
}

/**
 * Set union drops any module instance that appears in more than one group, so each is passed once
 * when the set is loaded.
 */
fun getProductDetailModules(): Set<Module> = setOf(
    productDetailModule,
) + cartDomainModules + productsDomainModules + favoriteDomainModules + reviewDomainModules + configDomainModules
