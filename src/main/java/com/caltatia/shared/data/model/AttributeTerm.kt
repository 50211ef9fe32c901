package com.caltatia.shared.data.model

/**
 * One term of a global product attribute (e.g. "Woody" of the scent group); [count] is how many
 * published products carry it.
 */
data class AttributeTerm(
    override val id: Int,
    override val name: String,
    val slug: String,
    val description: String = "",
    val menuOrder: Int = 0,
    val count: Int = 0,
) : DisplayableTerm
