/*
 * Serializable user meta with one optional token, written under the key "_fcm_token" and null by
 * default.
 */
package com.caltatia.shared.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditUserFCMTokenMeta(
    @SerialName("_fcm_token")
    val fcmToken: String? = null
)
