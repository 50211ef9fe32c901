/*
 * Registers the user-domain use cases with Koin, binding each interface to its Impl class built
 * around a repository taken from the container. Every factory injects WooUserRepository except the
 * two story-view ones, which take StoryViewRepository. userDomainModules then joins this module
 * with the data-layer modules so they can be loaded together.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.user.StoryViewRepository
import com.caltatia.shared.data.user.WooUserRepository
import com.caltatia.shared.data.user.getUserDataModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each factory is typed by interface, so callers inject the interface and the Impl class can be
 * swapped here alone.
 */
val userDomainModule = module {

    // factory builds a new use case on each injection, so use cases share no state between
    // callers. Whether repository instances are shared depends on how the repository itself is
    // defined.
    factory<SendOtpUseCase> {
        SendOtpUseCaseImpl(get<WooUserRepository>())
    }

    factory<CheckLoginUserUseCase> {
        CheckLoginUserUseCaseImpl(get<WooUserRepository>())
    }
    factory<CheckSuperUserUseCase> {
        CheckSuperUserUseCaseImpl(get<WooUserRepository>())
    }
    factory<LoginOrRegisterUseCase> {
        LoginOrRegisterUseCaseImpl(get<WooUserRepository>())
    }
    factory<LoginByUserPassUseCase> {
        LoginByUserPassUseCaseImpl(get<WooUserRepository>())
    }
    factory<SignupByUserPassUseCase> {
        SignupByUserPassUseCaseImpl(get<WooUserRepository>())
    }

    factory<RequestPasswordResetOtpUseCase> {
        RequestPasswordResetOtpUseCaseImpl(get<WooUserRepository>())
    }

    factory<VerifyPasswordResetOtpUseCase> {
        VerifyPasswordResetOtpUseCaseImpl(get<WooUserRepository>())
    }
    factory<ResetPasswordByOtpUseCase> {
        ResetPasswordByOtpUseCaseImpl(get<WooUserRepository>())
    }

    factory<RequestDeleteAccountOtpUseCase> {
        RequestDeleteAccountOtpUseCaseImpl(get<WooUserRepository>())
    }
    factory<DeleteAccountWithPasswordUseCase> {
        DeleteAccountWithPasswordUseCaseImpl(get<WooUserRepository>())
    }
    factory<DeleteAccountWithOtpUseCase> {
        DeleteAccountWithOtpUseCaseImpl(get<WooUserRepository>())
    }
    factory<ClearLocalUserDataUseCase> {
        ClearLocalUserDataUseCaseImpl(get<WooUserRepository>())
    }

    factory<LogoutUseCase> {
        LogoutUseCaseImpl(get<WooUserRepository>())
    }
    factory<GetCurrentUserUseCase> {
        GetCurrentUserUseCaseImpl(get<WooUserRepository>())
    }


    factory<LoadAddressesUseCase> {
        LoadAddressesUseCaseImpl(get<WooUserRepository>())
    }
    factory<SaveAddressUseCase> {
        SaveAddressUseCaseImpl(get<WooUserRepository>())
    }
    factory<DeleteAddressUseCase> {
        DeleteAddressUseCaseImpl(get<WooUserRepository>())
    }
    factory<SetDefaultAddressUseCase> {
        SetDefaultAddressUseCaseImpl(get<WooUserRepository>())
    }


    factory<GetUserWalletUseCase> {
        GetUserWalletUseCaseImpl(get<WooUserRepository>())
    }
    factory<GetWalletConfigUseCase> {
        GetWalletConfigUseCaseImpl(get<WooUserRepository>())
    }


    // Only these two depend on StoryViewRepository rather than WooUserRepository.
    factory<GetAllStoryViewUseCase> {
        GetAllStoryViewUseCaseImpl(get<StoryViewRepository>())
    }
    factory<AddStoryViewUseCase> {
        AddStoryViewUseCaseImpl(get<StoryViewRepository>())
    }

    factory<EditUserDetailsUseCase> {
        EditUserDetailsUseCaseImpl(get<WooUserRepository>())
    }


    factory<SetLanguageUseCase> {
        SetLanguageUseCaseImpl(get<WooUserRepository>())
    }
    factory<ObserveLanguageUseCase> {
        ObserveLanguageUseCaseImpl(get<WooUserRepository>())
    }
}

/**
 * Koin resolves get<…>() lazily, so a missing repository definition surfaces only when one of
 * these use cases is first injected.
 */
val userDomainModules: Set<Module> = setOf(
    userDomainModule,
) + getUserDataModules()
