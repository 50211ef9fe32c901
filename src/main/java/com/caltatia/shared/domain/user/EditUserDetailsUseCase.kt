/*
 * Declares the contract for editing user details: one suspend call returning updated UserDetails
 * or a GeneralError.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.UserDetails

interface EditUserDetailsUseCase {
    suspend operator fun invoke(userDetails: UserDetails): Result<UserDetails, GeneralError>
}
