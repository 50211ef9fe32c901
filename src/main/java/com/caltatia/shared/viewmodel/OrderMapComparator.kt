/*
 * Orders brands by the rank their id maps to in orderMap.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.Brand

internal class OrderMapComparator(
    private val orderMap: Map<String, Int>
) : Comparator<Brand> {
    override fun compare(a: Brand, b: Brand): Int {
        // Unmapped ids rank as Int.MAX_VALUE, so they sort after every brand with a smaller rank.
        val rankA = orderMap[a.id] ?: Int.MAX_VALUE
        val rankB = orderMap[b.id] ?: Int.MAX_VALUE
        return compareValues(rankA, rankB)
    }
}
