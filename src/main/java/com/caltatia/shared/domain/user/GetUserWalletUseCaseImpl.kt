/*
 * Wraps WooUserRepository.getUserWallet in a cold flow that emits a single Result per collection.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.UserWallet
import com.caltatia.shared.data.user.WooUserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUserWalletUseCaseImpl(
    private val userRepository: WooUserRepository,
) : GetUserWalletUseCase {
    override suspend operator fun invoke(): Flow<Result<UserWallet, GeneralError>> {
        // Nothing is fetched until collection; collecting twice calls getUserWallet twice, and any
        // GeneralError arrives as an emitted value.
        return flow { emit(userRepository.getUserWallet()) }
    }
}
