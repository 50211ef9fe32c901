/*
 * Koin wiring that binds each cart use case interface to its implementation. Every binding is a
 * factory, so each injection builds a fresh use case object, and every implementation receives the
 * CartRepository resolved from the container. cartDomainModules bundles this module with
 * cartRepoModule so callers can load both as one set.
 */
package com.caltatia.shared.domain.cart

import com.caltatia.shared.data.cart.CartRepository
import com.caltatia.shared.data.cart.cartRepoModule
import com.caltatia.shared.data.products.WooProductRepository
import com.caltatia.shared.domain.cart.impl.AddToCartUseCaseImpl
import com.caltatia.shared.domain.cart.impl.ClearCartUseCaseImpl
import com.caltatia.shared.domain.cart.impl.ConfirmValidationUseCaseImpl
import com.caltatia.shared.domain.cart.impl.GetCartItemByProductUseCaseImpl
import com.caltatia.shared.domain.cart.impl.MoveCartItemToNextOrderUseCaseImpl
import com.caltatia.shared.domain.cart.impl.MoveNextOrderItemToCartUseCaseImpl
import com.caltatia.shared.domain.cart.impl.ObserveCartUseCaseImpl
import com.caltatia.shared.domain.cart.impl.ObserveNextOrderUseCaseImpl
import com.caltatia.shared.domain.cart.impl.RemoveNextOrderItemUseCaseImpl
import com.caltatia.shared.domain.cart.impl.UpdateCartItemUseCaseImpl
import com.caltatia.shared.domain.cart.impl.ValidateCartUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val cartUseCaseModule = module {
    factory<AddToCartUseCase> {
        AddToCartUseCaseImpl(get<CartRepository>())
    }
    factory<UpdateCartItemUseCase> {
        UpdateCartItemUseCaseImpl(get<CartRepository>())
    }
    factory<ClearCartUseCase> {
        ClearCartUseCaseImpl(get<CartRepository>())
    }

    factory<ObserveCartUseCase> {
        ObserveCartUseCaseImpl(get<CartRepository>())
    }

    factory<ObserveNextOrderUseCase> {
        ObserveNextOrderUseCaseImpl(get<CartRepository>())
    }

    factory<MoveCartItemToNextOrderUseCase> {
        MoveCartItemToNextOrderUseCaseImpl(get<CartRepository>())
    }

    factory<MoveNextOrderItemToCartUseCase> {
        MoveNextOrderItemToCartUseCaseImpl(get<CartRepository>())
    }

    factory<RemoveNextOrderItemUseCase> {
        RemoveNextOrderItemUseCaseImpl(get<CartRepository>())
    }

    factory<GetCartItemByProductUseCase> {
        GetCartItemByProductUseCaseImpl(get<CartRepository>())
    }

    // This is the only binding with a second dependency: validation also resolves
    // WooProductRepository, so that type must be bound wherever this module is loaded.
    factory<ValidateCartUseCase> {
        ValidateCartUseCaseImpl(get<CartRepository>(), get<WooProductRepository>())
    }

    factory<ConfirmValidationUseCase> {
        ConfirmValidationUseCaseImpl(get<CartRepository>())
    }
}

/**
 * Load these together; the factory lambdas above resolve their repositories only when a use case
 * is requested, not when the module is loaded.
 */
val cartDomainModules: Set<Module> = setOf(
    cartRepoModule,
    cartUseCaseModule
)
