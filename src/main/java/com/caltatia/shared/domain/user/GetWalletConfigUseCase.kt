/*
 * Declares a one-shot suspend call returning WalletConfig or a GeneralError.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.WalletConfig

interface GetWalletConfigUseCase {
    suspend operator fun invoke(): Result<WalletConfig, GeneralError>
}
