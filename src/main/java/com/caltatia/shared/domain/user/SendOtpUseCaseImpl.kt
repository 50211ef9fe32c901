/*
 * Wraps the repository's OTP send in a cold flow: nothing is sent until collection, and each
 * collection calls the repository again and emits one result.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.user.WooUserRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendOtpUseCaseImpl(
    private val wooUserRepository: WooUserRepository
) : SendOtpUseCase {
    override suspend fun invoke(phoneNumber: String): Flow<Result<Unit, GeneralError>> {
        return flow {
            emit(wooUserRepository.sendOtp(phoneNumber))
        }
    }
}
