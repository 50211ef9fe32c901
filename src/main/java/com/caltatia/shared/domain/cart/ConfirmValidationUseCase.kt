/*
 * Declares the single suspend entry point for acknowledging validation changes.
 */
package com.caltatia.shared.domain.cart

/**
 * Marks the changes found by the last cart validation as seen.
 */
interface ConfirmValidationUseCase {
    suspend operator fun invoke()
}
