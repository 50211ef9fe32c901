/*
 * Runs a full-screen story viewer: a horizontal pager of story images, with a progress strip and a
 * title bar drawn over it. Shared state ties the pieces together: the paused, closing and
 * vertical-drag flags, an Animatable vertical offset, and the current story's progress value. The
 * per-page effect watches the pause and drag flags to run the progress animation. The tap and drag
 * handlers set those flags, and closeViewer is the single exit that freezes them before calling
 * the dismiss callback. Advancing with goToNextStory changes the current page, which restarts the
 * effect for the next story.
 */
package com.caltatia.sharedui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.caltatia.shared.data.model.Link
import com.caltatia.shared.data.model.StoryItem
import com.caltatia.sharedui.common.component.animateStoryProgress
import com.caltatia.sharedui.common.component.goToNextStory
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Closes the viewer once: later calls (a tap racing the end of the last story's progress) do
 * nothing. Progress stops and any drag is let go before [onClose] runs.
 */
internal fun closeViewer(
    onClose: () -> Unit,
    isClosing: MutableState<Boolean>,
    isProgressPaused: MutableState<Boolean>,
    isVerticalDragging: MutableState<Boolean>,
) {
    if (isClosing.value) return
    isClosing.value = true
    // Setting the pause flag makes the progress effect's combined flag turn true, so collectLatest
    // cancels any progress animation still running.
    isProgressPaused.value = true
    isVerticalDragging.value = false
    onClose()
}

/**
 * Full-screen stories, opened at [initialIndex]. Each story runs a 5 s progress bar and then moves
 * on; the last one closes the viewer. Taps on the outer fifths go back and forth, a press pauses,
 * a vertical swipe past the threshold closes. [onStoryViewed] gets the index of every story shown;
 * a story's link button reports its link.
 */
@Composable
fun PlatformStoryViewer(
    stories: List<StoryItem>,
    initialIndex: Int,
    onDismiss: () -> Unit,
    onLinkClick: (Link) -> Unit,
    onStoryViewed: (Int) -> Unit,
) {
    // The page count is read from stories.size through the lambda. initialIndex applies only when
    // this pager state is first created; later recompositions with another initialIndex do not
    // move the pager.
    val pagerState = rememberPagerState(initialPage = initialIndex) { stories.size }
    val scope = rememberCoroutineScope()
    // These flags persist across pages. The tap and drag handlers set pause and drag, and the
    // progress effect combines the two.
    val isProgressPaused = remember { mutableStateOf(false) }
    val isClosing = remember { mutableStateOf(false) }
    val isVerticalDragging = remember { mutableStateOf(false) }
    // The offset in pixels is read inside the offset lambda below, so dragging moves the viewer
    // during placement without recomposing it.
    val verticalOffset = remember { Animatable(0f) }
    val progress = remember { mutableFloatStateOf(0f) }
    val layoutDirection = LocalLayoutDirection.current
    // 120 dp is converted with the current density; for example, at density 2.0 the threshold is
    // 240 px.
    val dismissThresholdPx = with(LocalDensity.current) { 120.dp.toPx() }
    // These wrappers let the long-lived close lambda and the effect call the newest callbacks
    // without being recreated or restarted.
    val currentOnDismiss = rememberUpdatedState(onDismiss)
    val currentOnStoryViewed = rememberUpdatedState(onStoryViewed)
    // The lambda is remembered with no keys, yet it reads currentOnDismiss at call time, so it
    // always reaches the latest onDismiss.
    val close = remember { { currentOnDismiss.value() } }

    // Restarted for each story shown: it is reported as viewed, and its progress runs from zero
    // while nothing holds it, then the viewer moves on.
    LaunchedEffect(pagerState.currentPage) {
        // The page is captured once at launch, so the last-page check below refers to the story
        // this run was started for.
        val page = pagerState.currentPage
        progress.floatValue = 0f
        // Returning to an earlier story relaunches the effect, so the same index can be reported
        // more than once.
        currentOnStoryViewed.value(page)
        // snapshotFlow emits only when the combined flag changes, and collectLatest cancels the
        // running block on each new value. A pause therefore cancels animateStoryProgress
        // part-way, and resuming calls it again.
        snapshotFlow { isProgressPaused.value || isVerticalDragging.value }.collectLatest { paused ->
            if (!paused) {
                animateStoryProgress(progress)
                // This runs only after the animation returns without being cancelled. With three
                // stories, lastIndex is 2, so pages 0 and 1 advance and page 2 closes.
                if (page < stories.lastIndex) {
                    // In the outer scope, so the page change that restarts this effect does not
                    // cancel the scroll half-way.
                    scope.launch { goToNextStory(pagerState) }
                } else {
                    // Passing close means the dismissal goes through the latest onDismiss.
                    closeViewer(close, isClosing, isProgressPaused, isVerticalDragging)
                }
            }
        }
    }

    // The offset is applied to this outer Box, so the pager, progress strip and close button all
    // move together during a vertical drag.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .offset { IntOffset(0, verticalOffset.value.roundToInt()) }
            .pointerInput(Unit) {
                // Keyed on Unit, this block starts once and keeps the objects passed here. The
                // states and the Animatable are remembered, so later changes made through them are
                // still seen.
                storyPlatformViewerDragHandler(
                    isVerticalDragging,
                    scope,
                    verticalOffset,
                    dismissThresholdPx,
                    close,
                    isClosing,
                    isProgressPaused,
                )
            },
    ) {
        // The pager also accepts horizontal swipes. A swipe changes currentPage and restarts the
        // progress effect for the new story.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { index ->
            val story = stories[index]
            // Each page has its own tap handling, given its index together with the shared flags,
            // the pager, the stories and the close path.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(
                        index,
                        StoryTapHandler(
                            isProgressPaused,
                            layoutDirection,
                            index,
                            scope,
                            stories,
                            pagerState,
                            close,
                            isClosing,
                            isVerticalDragging,
                        ),
                    ),
            ) {
                // ContentScale.Fit keeps the whole image visible, with the black background
                // showing around it.
                AsyncImage(
                    model = story.imageUrl,
                    contentDescription = story.title,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxSize(),
                )
                // The link button calls onLinkClick directly, not through closeViewer, so the
                // flags stay as they are and removing the viewer is left to the caller.
                story.link?.let { link ->
                    Button(
                        onClick = { onLinkClick(link) },
                        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 48.dp),
                    ) {
                        // For example, a link with no title shows the story's title on the button
                        // instead.
                        Text(link.title ?: story.title)
                    }
                }
            }
        }

        // Declared after the pager inside the Box, so the progress strip and title bar draw over
        // the images.
        Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.fillMaxWidth()) {
                // Each story gets one equal-width segment through weight(1f).
                stories.indices.forEach { i ->
                    LinearProgressIndicator(
                        progress = {
                            when {
                                // For example, on page 2 of 4, segments 0 and 1 are full, segment
                                // 2 follows progress, and segment 3 is empty.
                                i < pagerState.currentPage -> 1f
                                i == pagerState.currentPage -> progress.floatValue
                                else -> 0f
                            }
                        },
                        modifier = Modifier.weight(1f).height(3.dp),
                        color = Color.White,
                        trackColor = Color.White.copy(alpha = 0.3f),
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                // getOrNull shows an empty title instead of throwing when currentPage is past the
                // end of stories.
                Text(
                    text = stories.getOrNull(pagerState.currentPage)?.title.orEmpty(),
                    color = Color.White,
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.weight(1f).padding(start = 4.dp),
                )
                // The close button uses the same closeViewer path as the end of the last story, so
                // if both happen together the viewer is dismissed only once.
                IconButton(
                    onClick = { closeViewer(close, isClosing, isProgressPaused, isVerticalDragging) },
                    content = StoryPlatformSingletons.closeIcon,
                )
            }
        }
    }
}
