/*
 * Logs in with username and password by wrapping WooUserRepository.loginUserPass in a cold flow.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.user.WooUserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginByUserPassUseCaseImpl(
    private val userRepository: WooUserRepository,
) : LoginByUserPassUseCase {
    override suspend operator fun invoke(user: String, pass: String): Flow<Result<ActionType, GeneralError>> =
        flow {
            // Credentials are captured by the flow, so each collection repeats the login request
            // and emits its single Result.
            emit(userRepository.loginUserPass(user, pass))
        }
}
