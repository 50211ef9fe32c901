package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A product category (wc/v3 products/categories); image is null when it has none.
 */
@Serializable
data class WooCategoryResponse(
    val id: Int,
    val name: String = "",
    val slug: String = "",
    val parent: Int = 0,
    val description: String = "",
    val image: ImageItem? = null,
    @SerialName("menu_order")
    val menuOrder: Int = 0,
    val count: Int = 0,
)
