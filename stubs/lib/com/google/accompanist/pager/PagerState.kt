// Stand-in for accompanist-pager's PagerState, not served for desktop: foundation's PagerState
// has the same members that the story pager calls (currentPage, animateScrollToPage).
package com.google.accompanist.pager

/**
 * Foundation's PagerState is abstract, unlike accompanist's.
 */
typealias PagerState = androidx.compose.foundation.pager.PagerState
