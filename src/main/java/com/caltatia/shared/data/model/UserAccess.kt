/*
 * Holds a user's id, token and token type; action defaults to LOGIN.
 */
package com.caltatia.shared.data.model

data class UserAccess(
    val userId: String,
    val token: String,
    val tokenType: String,
    val action: ActionType = ActionType.LOGIN,
)
