/*
 * Declares a logout action whose outcome arrives as a Boolean flow.
 */
package com.caltatia.shared.domain.user

import kotlinx.coroutines.flow.Flow

interface LogoutUseCase {
    suspend operator fun invoke(): Flow<Boolean>
}
