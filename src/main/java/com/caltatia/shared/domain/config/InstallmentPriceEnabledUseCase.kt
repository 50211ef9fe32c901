/*
 * Declares a suspending callable that answers with one non-null Boolean flag when called from a
 * coroutine.
 */
package com.caltatia.shared.domain.config

interface InstallmentPriceEnabledUseCase {
    suspend operator fun invoke(): Boolean
}
