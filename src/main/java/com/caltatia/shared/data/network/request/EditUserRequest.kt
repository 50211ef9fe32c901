package com.caltatia.shared.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The signed-in user's profile as WordPress' users/me takes it; digits_phone is the sign-in phone. */
@Serializable
data class EditUserRequest(
    val name: String,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    val nickname: String,
    val email: String,
    @SerialName("digits_phone") val phone: String,
    val meta: EditUserFCMTokenMeta,
)
