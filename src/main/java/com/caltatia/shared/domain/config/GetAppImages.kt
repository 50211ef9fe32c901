/*
 * Declares a suspending callable that returns a map from integer keys to string values.
 */
package com.caltatia.shared.domain.config

interface GetAppImages {
    suspend operator fun invoke(): Map<Int, String>
}
