/*
 * Contract for creating an account from name, email, phone and password, yielding an action type
 * or an error as a flow.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.Flow

interface SignupByUserPassUseCase {
    operator fun invoke(
        name: String,
        email: String,
        phone: String,
        password: String,
        requireEmailOtp: Boolean = false
    ): Flow<Result<ActionType, GeneralError>>
}
