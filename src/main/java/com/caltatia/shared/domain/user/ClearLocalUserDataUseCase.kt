/*
 * Suspends until the clearing finishes. It takes no input and returns nothing.
 */
package com.caltatia.shared.domain.user

/**
 * Use case for clearing locally stored user data
 */
interface ClearLocalUserDataUseCase {
    suspend operator fun invoke()
}
