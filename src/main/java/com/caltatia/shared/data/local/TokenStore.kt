/*
 * Saves, reads and removes one string under a fixed key in the given Settings.
 */
package com.caltatia.shared.data.local

import com.russhwolf.settings.Settings

/**
 * The signed-in user's token, kept in [settings]; no token (or a blank one) means signed out.
 */
class TokenStore(private val settings: Settings) {
    /**
     * Null when nothing has been saved or after clear; saveToken overwrites any earlier value.
     */
    fun getToken(): String? = settings.getStringOrNull(KEY_TOKEN)

    fun saveToken(token: String) {
        settings.putString(KEY_TOKEN, token)
    }

    fun clear() {
        settings.remove(KEY_TOKEN)
    }

    private companion object {
        const val KEY_TOKEN = "auth_token"
    }
}
