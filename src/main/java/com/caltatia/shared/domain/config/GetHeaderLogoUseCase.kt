/*
 * Declares a suspending callable that yields a HeaderLogoConfig, or null, which callers must
 * handle.
 */
package com.caltatia.shared.domain.config

interface GetHeaderLogoUseCase {
    suspend operator fun invoke(): HeaderLogoConfig?
}
