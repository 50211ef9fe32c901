/*
 * Contract for observing the logged-in state as a stream of booleans.
 */
package com.caltatia.shared.domain.user

import kotlinx.coroutines.flow.Flow

interface CheckLoginUserUseCase {
    operator fun invoke(): Flow<Boolean>
}
