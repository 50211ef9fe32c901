/*
 * Zero-argument click handler that passes one fixed term's id and name to the given callback.
 */
package com.caltatia.sharedui.category

import com.caltatia.shared.data.model.AttributeTerm

private class PerfumeTermClick(
    val onCategoryClick: (Int, String) -> Unit,
    val term: AttributeTerm
) : Function0<Unit> {
    override fun invoke(): Unit = onCategoryClick(term.id, term.name)
}
