/*
 * Contract for storing the user's chosen language code; returns nothing.
 */
package com.caltatia.shared.domain.user

interface SetLanguageUseCase {
    suspend operator fun invoke(languageCode: String)
}
