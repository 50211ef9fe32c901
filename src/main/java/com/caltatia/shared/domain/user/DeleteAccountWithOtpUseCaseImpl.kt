/*
 * Deletes the account with a one-time code inside a cold flow. The repository call runs only when
 * the flow is collected, once per collection, and emits its single result.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.user.WooUserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteAccountWithOtpUseCaseImpl(private val userRepository: WooUserRepository) : DeleteAccountWithOtpUseCase {
    override suspend operator fun invoke(otp: String): Flow<Result<Unit, GeneralError>> = flow {
        emit(userRepository.deleteAccountWithOtp(otp))
    }
}
