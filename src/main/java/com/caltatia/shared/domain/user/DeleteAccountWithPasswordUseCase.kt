/*
 * Contract for deleting the account after the password is confirmed, delivering the outcome as a
 * result in a flow.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import kotlinx.coroutines.flow.Flow

interface DeleteAccountWithPasswordUseCase {
    suspend operator fun invoke(password: String): Flow<Result<Unit, GeneralError>>
}
