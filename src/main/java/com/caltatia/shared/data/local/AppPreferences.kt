/*
 * Keeps the chosen language in Settings and mirrors it in a MutableStateFlow that is read once at
 * construction. Observers therefore get the current value at once and every later change.
 * setLanguage writes storage first and then the flow, while the FCM token is read straight from
 * settings on each call.
 */
package com.caltatia.shared.data.local

import com.russhwolf.settings.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app's own settings, kept in [settings]: the language the user chose (null until one is
 * chosen; the app then follows the device).
 */
class AppPreferences(private val settings: Settings) {
    private val language = MutableStateFlow(settings.getStringOrNull(KEY_LANGUAGE))

    /** The chosen language code, emitted again whenever it changes. */
    fun observeLanguage(): Flow<String?> = language.asStateFlow()

    fun setLanguage(languageCode: String) {
        settings.putString(KEY_LANGUAGE, languageCode)
        // A StateFlow skips values equal to the current one, so setting the same code again emits
        // nothing.
        language.value = languageCode
    }

    /** The device's push (FCM) token, kept here by the platform's messaging service; null when none. */
    fun getFcmToken(): String? = settings.getStringOrNull(KEY_FCM_TOKEN)

    private companion object {
        const val KEY_LANGUAGE = "app_language"
        const val KEY_FCM_TOKEN = "fcm_token"
    }
}
