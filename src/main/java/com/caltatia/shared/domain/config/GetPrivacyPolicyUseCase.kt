/*
 * Declares a suspending callable that produces one non-null string and must be called from a
 * coroutine.
 */
package com.caltatia.shared.domain.config

interface GetPrivacyPolicyUseCase {
    suspend operator fun invoke(): String
}
