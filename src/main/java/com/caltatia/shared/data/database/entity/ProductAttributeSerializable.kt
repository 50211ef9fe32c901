package com.caltatia.shared.data.database.entity

import kotlinx.serialization.Serializable

/**
 * A product attribute as stored in product_detail's attributes column.
 */
@Serializable
data class ProductAttributeSerializable(
    val id: Int,
    val name: String,
    val slug: String,
    val position: Int,
    val visible: Boolean = false,
    val variation: Boolean = false,
    val options: List<String> = emptyList(),
)
