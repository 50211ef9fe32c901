/*
 * Exposes viewed stories by returning StoryViewRepository's flow as is.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.ViewedStory
import com.caltatia.shared.data.user.StoryViewRepository
import kotlinx.coroutines.flow.Flow

class GetAllStoryViewUseCaseImpl(
    private val storyViewRepository: StoryViewRepository,
) : GetAllStoryViewUseCase {
    override operator fun invoke(): Flow<List<ViewedStory>> {
        // No mapping or filtering: each list emitted by getViewedStoryIds reaches callers as it
        // is.
        return storyViewRepository.getViewedStoryIds()
    }
}
