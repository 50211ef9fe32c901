/*
 * Holds a user's profile; every field has a default, and only displayName and fcmToken can be
 * reassigned after construction.
 */
package com.caltatia.shared.data.model

data class UserDetails(
    val username: String = "",
    var displayName: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val nickName: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val isSuperUser: Boolean = false,
    var fcmToken: String = ""
)
