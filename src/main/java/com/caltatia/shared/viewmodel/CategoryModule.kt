/*
 * Wires the category tab into Koin. categoryModule builds a CategoryViewModel from ten use cases.
 * getCategoryModules joins it with the category, config, products and user domain groups those use
 * cases come from, so the returned set can be loaded as it is.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.domain.categories.getCategoryDomainModules
import com.caltatia.shared.domain.config.configDomainModules
import com.caltatia.shared.domain.products.productsDomainModules
import com.caltatia.shared.domain.user.userDomainModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module that builds CategoryViewModel from the config, category, product and user use
 * cases.
 */
val categoryModule = module {
    // factory: each injection builds a new view model, which starts its own loads and collectors
    // at construction.
    factory {
        CategoryViewModel(
            getSearchTabsUseCase = get(),
            getAppImages = get(),
            getCategoryListUseCase = get(),
            getBrandsUseCase = get(),
            getAttributeTermsUseCase = get(),
            searchProductsUseCase = get(),
            installmentPriceEnabledUseCase = get(),
            paymentMethodDiscountUseCase = get(),
            checkSuperUserUseCase = get(),
            observeLanguageUseCase = get(),
        )
    }
}

/**
 * The category module with the domain module groups its use cases come from; as a Set, modules
 * listed by more than one group load once.
 */
fun getCategoryModules(): Set<Module> = setOf(categoryModule) +
    getCategoryDomainModules() +
    configDomainModules +
    productsDomainModules +
    userDomainModules
