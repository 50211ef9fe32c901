/*
 * Binds each of the eight product use case interfaces to its implementation with Koin, every one
 * built on the same WooProductRepository. It also bundles this wiring with the data module so that
 * both can be loaded together.
 */
package com.caltatia.shared.domain.products

import com.caltatia.shared.data.products.WooProductRepository
import com.caltatia.shared.data.products.productsDataModule
import com.caltatia.shared.domain.products.impl.GetAttributeTermsUseCaseImpl
import com.caltatia.shared.domain.products.impl.GetBrandsUseCaseImpl
import com.caltatia.shared.domain.products.impl.GetProductDetailsUseCaseImpl
import com.caltatia.shared.domain.products.impl.GetProductListStreamUseCaseImpl
import com.caltatia.shared.domain.products.impl.GetProductVariationsUseCaseImpl
import com.caltatia.shared.domain.products.impl.GetProductsByQueryUseCaseImpl
import com.caltatia.shared.domain.products.impl.GetProductsListUseCaseImpl
import com.caltatia.shared.domain.products.impl.SearchProductsUseCaseImpl

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each factory builds a new use case on every injection, and get resolves the repository at that
 * moment. Resolution fails unless some loaded module defines WooProductRepository.
 */
private val productsDomainModule = module {
    factory<GetProductDetailsUseCase> { GetProductDetailsUseCaseImpl(get<WooProductRepository>()) }
    factory<GetProductsListUseCase> { GetProductsListUseCaseImpl(get<WooProductRepository>()) }
    factory<GetProductsByQueryUseCase> { GetProductsByQueryUseCaseImpl(get<WooProductRepository>()) }
    factory<GetProductListStreamUseCase> { GetProductListStreamUseCaseImpl(get<WooProductRepository>()) }
    factory<GetBrandsUseCase> { GetBrandsUseCaseImpl(get<WooProductRepository>()) }
    factory<GetAttributeTermsUseCase> { GetAttributeTermsUseCaseImpl(get<WooProductRepository>()) }
    factory<GetProductVariationsUseCase> { GetProductVariationsUseCaseImpl(get<WooProductRepository>()) }
    factory<SearchProductsUseCase> { SearchProductsUseCaseImpl(get<WooProductRepository>()) }
}

/**
 * Loading this set brings in the data module alongside these bindings.
 */
val productsDomainModules: Set<Module> = setOf(
    productsDomainModule,
    productsDataModule
)

/**
 * Returns the private module on its own, without productsDataModule.
 */
fun getProductsDomainModule() = productsDomainModule
