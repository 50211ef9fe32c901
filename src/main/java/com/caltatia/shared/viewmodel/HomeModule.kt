/*
 * Wires the home view model into Koin. Its factory resolves each use case from the container, and
 * getHomeModules bundles the domain module groups that hold those definitions, so both are loaded
 * together for the lookups to succeed.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.domain.cart.cartDomainModules
import com.caltatia.shared.domain.config.configDomainModules
import com.caltatia.shared.domain.favorite.favoriteDomainModules
import com.caltatia.shared.domain.products.productsDomainModules
import com.caltatia.shared.domain.user.userDomainModules
import com.caltatia.woo.BuildConfig
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module that builds HomeViewModel from the config, product, cart, favorite and user use
 * cases, with the installed app's version for the update check.
 */
val homeModule = module {
    // A factory builds a new HomeViewModel on every injection, so screens that ask for one never
    // share its state.
    factory {
        // Each get() resolves by the parameter's type; a use case with no definition in the loaded
        // modules fails when the view model is created, not when the modules load.
        HomeViewModel(
            getStoriesUseCase = get(),
            homeBannersUseCase = get(),
            getHeaderLogoUseCase = get(),
            getProductsByQueryUseCase = get(),
            installmentPriceEnabledUseCase = get(),
            paymentMethodDiscountUseCase = get(),
            getVersionsUseCase = get(),
            getContactInfoUseCase = get(),
            addToCartUseCase = get(),
            updateCartItemUseCase = get(),
            observeCartUseCase = get(),
            observeFavoritesUseCase = get(),
            toggleFavoriteUseCase = get(),
            checkLoginUserUseCase = get(),
            checkSuperUserUseCase = get(),
            getAllStoryViewUseCase = get(),
            addStoryViewUseCase = get(),
            observeLanguageUseCase = get(),
            appVersionName = BuildConfig.VERSION_NAME,
        )
    }
}

/**
 * The home module with the domain module groups its use cases come from; as a Set, modules listed
 * by more than one group load once.
 */
fun getHomeModules(): Set<Module> = setOf(homeModule) +
    configDomainModules +
    productsDomainModules +
    cartDomainModules +
    favoriteDomainModules +
    userDomainModules
