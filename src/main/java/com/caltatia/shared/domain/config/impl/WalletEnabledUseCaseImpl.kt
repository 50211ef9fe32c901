/*
 * Reads the app config on every call and returns its wallet flag. False covers both a disabled
 * wallet and a load that failed.
 */
package com.caltatia.shared.domain.config.impl

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.config.WalletEnabledUseCase

class WalletEnabledUseCaseImpl(
    private val appConfigRepository: AppConfigRepository
) : WalletEnabledUseCase {

    override suspend operator fun invoke(): Boolean {
        // A failed config load hides the wallet.
        return when (val result = appConfigRepository.getAppConfig()) {
            is Result.Success -> result.data.walletEnabled
            is Result.Failure -> false
        }
    }
}
