/*
 * Suspends while the pager animates to the page before the current one.
 */
package com.caltatia.sharedui.common.component

import com.google.accompanist.pager.PagerState

suspend fun goToPreviousStory(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
