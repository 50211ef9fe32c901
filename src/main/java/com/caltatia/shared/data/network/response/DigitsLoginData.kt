package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The session a Digits sign-in opened; action is "login" or "register". */
@Serializable
data class DigitsLoginData(
    @SerialName("user_id") val userId: Int,
    @SerialName("access_token") val accessToken: String,
    @SerialName("token_type") val tokenType: String = "Bearer",
    val action: String? = null,
)
