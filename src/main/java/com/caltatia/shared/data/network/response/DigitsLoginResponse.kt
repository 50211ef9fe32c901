package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

/** A Digits sign-in's answer: the session in data. */
@Serializable
data class DigitsLoginResponse(
    val success: Boolean = false,
    val data: DigitsLoginData? = null,
)
