package com.caltatia.shared.data.network.response

import com.caltatia.shared.data.network.request.EditUserFCMTokenMeta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** WordPress' users/me (context edit): the profile, roles, sign-in phone and FCM token meta. */
@Serializable
data class WpUserResponse(
    val id: Int,
    val username: String = "",
    val name: String = "",
    @SerialName("first_name") val firstName: String = "",
    @SerialName("last_name") val lastName: String = "",
    val email: String = "",
    val nickname: String = "",
    val roles: List<String> = emptyList(),
    @SerialName("digits_phone") val phone: String = "",
    val meta: EditUserFCMTokenMeta? = null,
)
