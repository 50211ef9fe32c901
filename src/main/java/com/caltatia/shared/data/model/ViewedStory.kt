/*
 * Records a story id with the Long moment it was viewed.
 */
package com.caltatia.shared.data.model

data class ViewedStory(
    val storyId: Int,
    val viewedAt: Long
)
