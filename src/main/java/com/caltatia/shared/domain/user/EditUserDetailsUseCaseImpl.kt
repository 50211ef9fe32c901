/*
 * Edits user details by handing them to WooUserRepository.updateUserProfile.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.UserDetails
import com.caltatia.shared.data.user.WooUserRepository

class EditUserDetailsUseCaseImpl(
    private val userRepository: WooUserRepository,
) : EditUserDetailsUseCase {
    override suspend operator fun invoke(userDetails: UserDetails): Result<UserDetails, GeneralError> {
        // The repository's Result goes back unchanged, so both the success value and any
        // GeneralError come from updateUserProfile.
        return userRepository.updateUserProfile(userDetails)
    }
}
