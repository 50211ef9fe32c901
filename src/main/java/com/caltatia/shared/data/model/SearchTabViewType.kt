/*
 * The four layouts a category-tab section can use.
 */
package com.caltatia.shared.data.model

/**
 * How a category-tab section draws its items.
 */
enum class SearchTabViewType {
    SPOTLIGHT,
    CIRCLE_ROW,
    TEXT_CHIPS,
    GRID,
}
