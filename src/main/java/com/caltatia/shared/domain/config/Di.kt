/*
 * Declares the Koin bindings for the app-config use cases, mapping each interface to its
 * implementation, which is built mostly from the AppConfigRepository. Each get() call is resolved
 * when a use case is requested, not when the module loads, so a missing binding shows up only at
 * injection time. Callers inject the interface type named in factory<...>. Asking for an Impl
 * class directly finds no binding.
 */
package com.caltatia.shared.domain.config

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.config.appConfigDataModule
import com.caltatia.shared.data.network.NetworkConfigProvider
import com.caltatia.shared.data.products.WooProductRepository
import com.caltatia.shared.domain.config.impl.ForcedEnabledPaymentUseCaseImpl
import com.caltatia.shared.domain.config.impl.GetAppImagesImpl
import com.caltatia.shared.domain.config.impl.GetBACSDetailsUseCaseImpl
import com.caltatia.shared.domain.config.impl.GetContactInfoUseCaseImpl
import com.caltatia.shared.domain.config.impl.GetHeaderLogoUseCaseImpl
import com.caltatia.shared.domain.config.impl.GetPrivacyPolicyUseCaseImpl
import com.caltatia.shared.domain.config.impl.GetSearchTabsUseCaseImpl
import com.caltatia.shared.domain.config.impl.GetStoriesUseCaseImpl
import com.caltatia.shared.domain.config.impl.GetVersionsUseCaseImpl
import com.caltatia.shared.domain.config.impl.HomeBannersUseCaseImpl
import com.caltatia.shared.domain.config.impl.InstallmentPriceEnabledUseCaseImpl
import com.caltatia.shared.domain.config.impl.PaymentMethodDiscountUseCaseImpl
import com.caltatia.shared.domain.config.impl.ReviewCriteriaUseCaseImpl
import com.caltatia.shared.domain.config.impl.WalletEnabledUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every binding is a factory, so each injection gets a new use case instance and none keeps state
 * between callers.
 */
val configDomainModule: Module = module {
    // The explicit type argument of get picks the repository binding, and the factory's type
    // parameter is the type this binding is registered under.
    factory<PaymentMethodDiscountUseCase> { PaymentMethodDiscountUseCaseImpl(get<AppConfigRepository>()) }
    factory<GetAppImages> { GetAppImagesImpl(get<AppConfigRepository>()) }
    factory<HomeBannersUseCase> { HomeBannersUseCaseImpl(get<AppConfigRepository>()) }
    factory<GetStoriesUseCase> { GetStoriesUseCaseImpl(get<AppConfigRepository>()) }
    factory<GetHeaderLogoUseCase> { GetHeaderLogoUseCaseImpl(get<AppConfigRepository>()) }
    factory<GetBACSDetailsUseCase> { GetBACSDetailsUseCaseImpl(get<AppConfigRepository>()) }
    // This is the only use case here with three dependencies; a missing product or network binding
    // fails it when it is resolved.
    factory<ReviewCriteriaUseCase> {
        // The arguments are positional and follow the constructor's order: config repository,
        // product repository, network config provider.
        ReviewCriteriaUseCaseImpl(
            get<AppConfigRepository>(),
            get<WooProductRepository>(),
            get<NetworkConfigProvider>()
        )
    }
    factory<GetPrivacyPolicyUseCase> { GetPrivacyPolicyUseCaseImpl(get<AppConfigRepository>()) }
    factory<ForcedEnabledPaymentUseCase> { ForcedEnabledPaymentUseCaseImpl(get<AppConfigRepository>()) }
    factory<GetVersionsUseCase> { GetVersionsUseCaseImpl(get<AppConfigRepository>()) }
    factory<GetContactInfoUseCase> { GetContactInfoUseCaseImpl(get<AppConfigRepository>()) }
    factory<GetSearchTabsUseCase> { GetSearchTabsUseCaseImpl(get<AppConfigRepository>()) }
    factory<InstallmentPriceEnabledUseCase> { InstallmentPriceEnabledUseCaseImpl(get<AppConfigRepository>()) }
    factory<WalletEnabledUseCase> { WalletEnabledUseCaseImpl(get<AppConfigRepository>()) }
}

/**
 * The data module is bundled in so that loading this set also registers the AppConfigRepository
 * bindings that the domain factories need.
 */
val configDomainModules = setOf(configDomainModule, appConfigDataModule)
