package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.user.WooUserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginOrRegisterUseCaseImpl(
    private val userRepository: WooUserRepository,
) : LoginOrRegisterUseCase {
    /**
     * Cold flow: each collection calls loginOrRegister again with the same phone number and otp.
     */
    override suspend operator fun invoke(phoneNumber: String, otp: String): Flow<Result<ActionType, GeneralError>> =
        flow {
            emit(userRepository.loginOrRegister(phoneNumber, otp))
        }
}
