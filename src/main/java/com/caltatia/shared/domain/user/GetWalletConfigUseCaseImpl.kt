/*
 * Fetches wallet config by delegating to WooUserRepository.getWalletConfig.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.WalletConfig
import com.caltatia.shared.data.user.WooUserRepository

class GetWalletConfigUseCaseImpl(
    private val userRepository: WooUserRepository,
) : GetWalletConfigUseCase {
    override suspend operator fun invoke(): Result<WalletConfig, GeneralError> {
        // Unlike the wallet use case there is no flow: the repository runs at once inside this
        // call and its Result passes through.
        return userRepository.getWalletConfig()
    }
}
