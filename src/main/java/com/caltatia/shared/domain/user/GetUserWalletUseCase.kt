/*
 * Declares how the user's wallet is fetched: a Flow of Result holding UserWallet or a
 * GeneralError.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.UserWallet
import kotlinx.coroutines.flow.Flow

interface GetUserWalletUseCase {
    suspend operator fun invoke(): Flow<Result<UserWallet, GeneralError>>
}
