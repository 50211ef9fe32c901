/*
 * Forwards the signup details to the repository inside a cold flow, so the account request runs
 * only when the flow is collected, and again on each new collection; the one emitted Result holds
 * the action type or error.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.user.WooUserRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SignupByUserPassUseCaseImpl(
    private val userRepository: WooUserRepository
) : SignupByUserPassUseCase {
    /**
     * requireEmailOtp keeps the interface's false default, because an override cannot redeclare
     * it.
     */
    override operator fun invoke(
        name: String,
        email: String,
        phone: String,
        password: String,
        requireEmailOtp: Boolean
    ): Flow<Result<ActionType, GeneralError>> {
        return flow {
            emit(
                userRepository.signupUserPass(
                    name,
                    email,
                    phone,
                    password,
                    requireEmailOtp
                )
            )
        }
    }
}
