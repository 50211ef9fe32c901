package com.caltatia.shared.data.model

/**
 * A product brand. [id] is the site's term id as text; [menuOrder] is null when the site gives none.
 */
data class Brand(
    val id: String,
    val name: String,
    val slug: String,
    val description: String = "",
    val imageUrl: String = "",
    val menuOrder: Int? = null,
    val count: Int = 0,
)
