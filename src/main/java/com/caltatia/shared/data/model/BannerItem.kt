package com.caltatia.shared.data.model

/**
 * A home banner image; tapping it opens its link when it has one.
 */
data class BannerItem(
    val id: Int,
    val imageUrl: String,
    val link: Link? = null,
)
