/*
 * One variation attribute option; only slug is nullable, defaulting to null.
 */
package com.caltatia.shared.data.model

data class VariationAttribute(
    val id: Int,
    val name: String,
    val slug: String? = null,
    val option: String
)
