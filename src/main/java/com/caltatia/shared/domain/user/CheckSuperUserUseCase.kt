/*
 * Contract for observing whether the current user is a super user.
 */
package com.caltatia.shared.domain.user

import kotlinx.coroutines.flow.Flow

interface CheckSuperUserUseCase {
    operator fun invoke(): Flow<Boolean>
}
