/*
 * Shows or hides tabs from the list's scroll position. Each pair of first visible index and offset
 * is compared with the previous pair kept in the shared refs, the result goes to tabsVisible, and
 * the refs then take this pair for the next call.
 */
package com.caltatia.sharedui.cart

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class TabsVisibilityCollector(
    private val previousIndex: Ref.IntRef,
    private val previousOffset: Ref.IntRef,
    private val tabsVisible: MutableState<Boolean>,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val firstVisibleItemIndex = value.first
        val firstVisibleItemScrollOffset = value.second

        // On the same item, offset changes of 6 or less count as no direction: previous 100, new
        // 105 keeps tabsVisible unchanged.
        val scrollingDown = firstVisibleItemIndex > previousIndex.element ||
            (firstVisibleItemIndex == previousIndex.element && firstVisibleItemScrollOffset > previousOffset.element + 6)
        val scrollingUp = firstVisibleItemIndex < previousIndex.element ||
            (firstVisibleItemIndex == previousIndex.element && firstVisibleItemScrollOffset < previousOffset.element - 6)

        // Tabs are always shown near the top of the list; otherwise they follow the scroll direction.
        val shouldShow = if (firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset < 8) {
            true
        } else {
            when {
                scrollingDown -> false
                scrollingUp -> true
                else -> tabsVisible.value
            }
        }

        tabsVisible.value = shouldShow

        previousIndex.element = firstVisibleItemIndex
        previousOffset.element = firstVisibleItemScrollOffset
    }
}
