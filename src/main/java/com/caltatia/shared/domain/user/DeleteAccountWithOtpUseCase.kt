/*
 * Contract for deleting the account after a one-time code is given, delivering the outcome as a
 * result in a flow.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import kotlinx.coroutines.flow.Flow

interface DeleteAccountWithOtpUseCase {
    suspend operator fun invoke(otp: String): Flow<Result<Unit, GeneralError>>
}
