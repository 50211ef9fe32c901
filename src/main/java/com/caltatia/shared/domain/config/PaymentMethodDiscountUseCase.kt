/*
 * A suspend callable that yields discount values keyed by string.
 */
package com.caltatia.shared.domain.config

interface PaymentMethodDiscountUseCase {
    suspend operator fun invoke(): Map<String, Double>
}
