/*
 * Declares a suspending callable that yields a list of strings and is invoked as useCase() from a
 * coroutine.
 */
package com.caltatia.shared.domain.config

interface ForcedEnabledPaymentUseCase {
    suspend operator fun invoke(): List<String>
}
