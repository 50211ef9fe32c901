/*
 * Handles taps on one page of a pager-based story viewer. Holding a press pauses story progress
 * until release. A tap in the outer fifth on the leading or trailing side animates the pager to
 * the previous or next page; on the last story it closes the viewer instead. The page index, story
 * list and layout direction are fixed when the handler is built.
 */
package com.caltatia.sharedui.home

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.LayoutDirection

import com.caltatia.shared.data.model.StoryItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StoryTapHandler(
    private val isProgressPaused: MutableState<Boolean>,
    private val layoutDirection: LayoutDirection,
    private val index: Int,
    private val coroutineScope: CoroutineScope,
    private val stories: List<StoryItem>,
    private val pagerState: PagerState,
    private val onClose: () -> Unit,
    private val isClosing: MutableState<Boolean>,
    private val isVerticalDragging: MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = {
                isProgressPaused.value = true
                try {
                    tryAwaitRelease()
                } finally {
                    // Runs in finally so the pause flag is cleared even when the press is
                    // cancelled rather than released.
                    isProgressPaused.value = false
                }
            },
            onTap = { offset ->
                // The outer 20% of the width on the leading/trailing side move to the previous/next story.
                val width = size.width
                val isPrevTap = if (layoutDirection == LayoutDirection.Rtl) {
                    // In RTL the leading side is on the right. With width 1000, a tap at x=900
                    // means previous in RTL and next in LTR; taps between 200 and 800 do nothing.
                    offset.x > width * 0.8f
                } else {
                    offset.x < width * 0.2f
                }
                val isNextTap = if (layoutDirection == LayoutDirection.Rtl) {
                    offset.x < width * 0.2f
                } else {
                    offset.x > width * 0.8f
                }

                when {
                    isPrevTap -> {
                        // On the first page a previous tap is ignored.
                        if (index > 0) {
                            val prev = (index - 1).coerceAtLeast(0)
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(prev)
                            }
                        }
                    }

                    isNextTap -> {
                        // This also closes the viewer when stories is empty, since lastIndex is
                        // then -1.
                        if (index >= stories.lastIndex) {
                            closeViewer(onClose, isClosing, isProgressPaused, isVerticalDragging)
                        } else {
                            coroutineScope.launch {
                                // The next page is computed inside the coroutine and clamped to
                                // the last index.
                                val next = (index + 1).coerceAtMost(stories.lastIndex)
                                pagerState.animateScrollToPage(next)
                            }
                        }
                    }
                }
            }
        )
    }
}
