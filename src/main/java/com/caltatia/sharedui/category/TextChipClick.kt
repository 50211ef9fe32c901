package com.caltatia.sharedui.category

import com.caltatia.shared.data.model.DisplayableTerm

/** Per-item click handler for the text chips section. */
internal class TextChipClick(
    private val onClick: (Int, String) -> Unit,
    private val item: DisplayableTerm
) : () -> Unit {
    /**
     * Passes the id and name of the item captured at construction.
     */
    override fun invoke() = onClick(item.id, item.name)
}
