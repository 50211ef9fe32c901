/*
 * One product attribute with its option strings; visible and variation default to false unless
 * given.
 */
package com.caltatia.shared.data.model

data class ProductAttribute(
    val id: Int,
    val name: String,
    val slug: String,
    val position: Int,
    val visible: Boolean = false,
    val variation: Boolean = false,
    val options: List<String>
)
