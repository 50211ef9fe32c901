package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A term of a global product attribute (wc/v3 products/attributes/{id}/terms).
 */
@Serializable
data class WooAttributeTermResponse(
    val id: Int,
    val name: String = "",
    val slug: String = "",
    val description: String = "",
    @SerialName("menu_order")
    val menuOrder: Int = 0,
    val count: Int = 0,
)
