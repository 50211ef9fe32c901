/*
 * Serializable variation attribute record; slug is optional and defaults to null when absent.
 */
package com.caltatia.shared.data.database.entity

import kotlinx.serialization.Serializable

@Serializable
data class VariationAttributeSerializable(
    val id: Int,
    val name: String,
    val slug: String? = null,
    val option: String,
)
