/*
 * Serializable text that holds either a literal string or an integer resource id with string
 * arguments.
 */
package com.caltatia.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
sealed class UiText {

    @Serializable
    data class DynamicString(val value: String) : UiText()

    @Serializable
    data class StringResource(val resId: Int, val args: List<String> = emptyList()) : UiText()
}
