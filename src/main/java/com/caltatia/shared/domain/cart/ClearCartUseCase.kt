/*
 * Declares the single suspend entry point for emptying the cart.
 */
package com.caltatia.shared.domain.cart

/**
 * Empties the cart; the next-order list stays.
 */
interface ClearCartUseCase {
    suspend operator fun invoke()
}
