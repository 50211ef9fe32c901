/*
 * Wires the account view model into Koin and bundles it with the domain module groups its
 * dependencies are expected to come from. accountModule declares one definition, a factory that
 * builds an AccountViewModel from 27 arguments, each resolved by type from the container when the
 * factory runs. getAccountModules joins that module with the user, favorite, config and order
 * domain groups, so a caller can load them together in one step.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.local.AppPreferences
import com.caltatia.shared.data.network.RuntimeStorefrontController
import com.caltatia.shared.domain.config.GetContactInfoUseCase
import com.caltatia.shared.domain.config.GetPrivacyPolicyUseCase
import com.caltatia.shared.domain.config.WalletEnabledUseCase
import com.caltatia.shared.domain.config.configDomainModules
import com.caltatia.shared.domain.favorite.ObserveFavoritesUseCase
import com.caltatia.shared.domain.favorite.SyncFavoriteUseCase
import com.caltatia.shared.domain.favorite.favoriteDomainModules
import com.caltatia.shared.domain.order.GetLatestOrderUseCase
import com.caltatia.shared.domain.order.orderDomainModules
import com.caltatia.shared.domain.user.CheckLoginUserUseCase
import com.caltatia.shared.domain.user.ClearLocalUserDataUseCase
import com.caltatia.shared.domain.user.DeleteAccountWithOtpUseCase
import com.caltatia.shared.domain.user.DeleteAccountWithPasswordUseCase
import com.caltatia.shared.domain.user.EditUserDetailsUseCase
import com.caltatia.shared.domain.user.GetCurrentUserUseCase
import com.caltatia.shared.domain.user.GetUserWalletUseCase
import com.caltatia.shared.domain.user.LoginByUserPassUseCase
import com.caltatia.shared.domain.user.LoginOrRegisterUseCase
import com.caltatia.shared.domain.user.LogoutUseCase
import com.caltatia.shared.domain.user.ObserveLanguageUseCase
import com.caltatia.shared.domain.user.RequestDeleteAccountOtpUseCase
import com.caltatia.shared.domain.user.RequestPasswordResetOtpUseCase
import com.caltatia.shared.domain.user.ResetPasswordByOtpUseCase
import com.caltatia.shared.domain.user.SendOtpUseCase
import com.caltatia.shared.domain.user.SetLanguageUseCase
import com.caltatia.shared.domain.user.SignupByUserPassUseCase
import com.caltatia.shared.domain.user.VerifyPasswordResetOtpUseCase
import com.caltatia.shared.domain.user.userDomainModules

import org.koin.core.module.Module
import org.koin.dsl.module

val accountModule = module {
    // This is a factory rather than a single, so Koin caches no instance and every request returns
    // a new view model that shares no state with earlier ones.
    factory {
        // Arguments are passed by position, so their order must match the AccountViewModel
        // constructor; if any of these types has no loaded definition, get throws when the factory
        // runs, not when the module is loaded.
        AccountViewModel(
            get<CheckLoginUserUseCase>(),
            get<SendOtpUseCase>(),
            get<LoginOrRegisterUseCase>(),
            get<LoginByUserPassUseCase>(),
            get<SignupByUserPassUseCase>(),
            get<RequestPasswordResetOtpUseCase>(),
            get<VerifyPasswordResetOtpUseCase>(),
            get<ResetPasswordByOtpUseCase>(),
            get<RequestDeleteAccountOtpUseCase>(),
            get<DeleteAccountWithPasswordUseCase>(),
            get<DeleteAccountWithOtpUseCase>(),
            get<ClearLocalUserDataUseCase>(),
            get<LogoutUseCase>(),
            get<GetCurrentUserUseCase>(),
            get<EditUserDetailsUseCase>(),
            get<GetUserWalletUseCase>(),
            get<WalletEnabledUseCase>(),
            get<ObserveFavoritesUseCase>(),
            get<SyncFavoriteUseCase>(),
            get<GetLatestOrderUseCase>(),
            get<SetLanguageUseCase>(),
            get<ObserveLanguageUseCase>(),
            get<GetPrivacyPolicyUseCase>(),
            get<GetContactInfoUseCase>(),
            get<AppConfigRepository>(),
            get<RuntimeStorefrontController>(),
            get<AppPreferences>(),
        )
    }
}

/**
 * Builds a new set on each call; a module instance that appears in more than one group is kept
 * only once.
 */
fun getAccountModules(): Set<Module> {
    // Order in this sum does not affect lookup, because definitions are resolved only when the
    // factory is invoked.
    return setOf(accountModule) +
        userDomainModules +
        favoriteDomainModules +
        configDomainModules +
        orderDomainModules
}
