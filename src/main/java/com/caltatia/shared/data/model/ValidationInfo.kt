/*
 * Serializable ChangeType with its values, which default to an empty list.
 */
package com.caltatia.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ValidationInfo(
    val type: ChangeType,
    val values: List<String> = emptyList()
)
