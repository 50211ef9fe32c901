package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import kotlinx.coroutines.flow.Flow

interface LoginOrRegisterUseCase {
    /**
     * Takes a phone number and an otp; the outcome arrives as an ActionType or a GeneralError.
     */
    suspend operator fun invoke(phoneNumber: String, otp: String): Flow<Result<ActionType, GeneralError>>
}
