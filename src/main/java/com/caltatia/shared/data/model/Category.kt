package com.caltatia.shared.data.model

/**
 * A product category; [parent] is 0 for a top-level one. [imageUrl] is empty when it has no image.
 */
data class Category(
    override val id: Int,
    override val name: String,
    val slug: String,
    val parent: Int = 0,
    val description: String = "",
    val imageUrl: String = "",
    val menuOrder: Int = 0,
    val count: Int = 0,
) : DisplayableTerm
