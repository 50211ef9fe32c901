/*
 * Pairs a user string and password for kotlinx.serialization, encoded under the field names user
 * and password.
 */
package com.caltatia.shared.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class DigitsLoginRequest(
    val user: String,
    val password: String
)
