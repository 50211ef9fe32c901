/*
 * Koin wiring that builds a new category list use case on each request, injecting a repository
 * found by get().
 */
package com.caltatia.shared.domain.categories

import com.caltatia.shared.data.categories.getCategoryDataModule
import org.koin.core.module.Module
import org.koin.dsl.module

val categoryDomainModule = module {
    factory<GetCategoryListUseCase> { GetCategoryListUseCaseImpl(get()) }
}

/**
 * Returned as a set so that the domain and data modules can be loaded together.
 */
fun getCategoryDomainModules(): Set<Module> = setOf(categoryDomainModule, getCategoryDataModule())
