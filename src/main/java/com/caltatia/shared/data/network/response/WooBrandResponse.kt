package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A product brand (wc/v3 products/brands), shaped like a category.
 */
@Serializable
data class WooBrandResponse(
    val id: Int,
    val name: String = "",
    val slug: String = "",
    val description: String = "",
    val image: ImageItem? = null,
    @SerialName("menu_order")
    val menuOrder: Int? = null,
    val count: Int = 0,
)
