/*
 * Declares how the current user's details are fetched: a Flow of Result holding UserDetails or a
 * GeneralError.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.UserDetails
import kotlinx.coroutines.flow.Flow

interface GetCurrentUserUseCase {
    suspend operator fun invoke(): Flow<Result<UserDetails, GeneralError>>
}
