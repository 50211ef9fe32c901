/*
 * Wraps the one-shot WooUserRepository.getMe call in a cold flow so callers can collect the
 * current user.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.UserDetails
import com.caltatia.shared.data.user.WooUserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCurrentUserUseCaseImpl(
    private val wooUserRepository: WooUserRepository,
) : GetCurrentUserUseCase {
    /**
     * invoke itself does no work; getMe runs only when the flow is collected, again on every
     * collection, and the flow emits exactly one Result then completes.
     */
    override suspend operator fun invoke(): Flow<Result<UserDetails, GeneralError>> = flow {
        emit(wooUserRepository.getMe())
    }
}
