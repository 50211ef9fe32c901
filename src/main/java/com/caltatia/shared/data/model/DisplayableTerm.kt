/*
 * The shape Category and AttributeTerm share, so one section can list either of them.
 */
package com.caltatia.shared.data.model

/**
 * Something a category-tab section can list: an id to act on and a name to show.
 */
interface DisplayableTerm {
    val id: Int
    val name: String
}
