/*
 * Declares a suspending callable that returns a non-null AppVersion, so callers need no null
 * check.
 */
package com.caltatia.shared.domain.config

import com.caltatia.shared.data.model.AppVersion

interface GetVersionsUseCase {
    suspend operator fun invoke(): AppVersion
}
