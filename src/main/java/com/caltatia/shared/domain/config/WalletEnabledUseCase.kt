/*
 * A suspend callable that answers a single yes-or-no wallet flag.
 */
package com.caltatia.shared.domain.config

interface WalletEnabledUseCase {
    suspend operator fun invoke(): Boolean
}
