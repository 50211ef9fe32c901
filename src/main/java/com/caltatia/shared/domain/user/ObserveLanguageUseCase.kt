/*
 * Declares a stream of the current language, which may be null.
 */
package com.caltatia.shared.domain.user

import kotlinx.coroutines.flow.Flow

interface ObserveLanguageUseCase {
    operator fun invoke(): Flow<String?>
}
