/*
 * The two outcomes a sign-in can report: LOGIN or REGISTER.
 */
package com.caltatia.shared.data.model

/** What a sign-in did: signed an existing user in, or registered a new one. */
enum class ActionType {
    LOGIN,
    REGISTER,
}
