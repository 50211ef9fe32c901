/*
 * Declares login with username and password, yielding an ActionType or a GeneralError inside a
 * Flow.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import kotlinx.coroutines.flow.Flow

interface LoginByUserPassUseCase {
    suspend operator fun invoke(user: String, pass: String): Flow<Result<ActionType, GeneralError>>
}
