package com.caltatia.shared.data.model

/**
 * One story of the home reel: its round preview, the full image the viewer shows and an optional
 * link. isViewed is set on the device from the stored viewed stories, never by the server.
 */
data class StoryItem(
    val id: Int,
    val title: String,
    val thumbnailUrl: String,
    val imageUrl: String,
    val link: Link? = null,
    val isViewed: Boolean = false,
)
