/*
 * Records a viewed story by passing its id to the story view repository. Nothing is returned.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.user.StoryViewRepository

class AddStoryViewUseCaseImpl(
    private val storyViewRepository: StoryViewRepository
) : AddStoryViewUseCase {
    override suspend operator fun invoke(storyId: Int) {
        storyViewRepository.addViewedStoryId(storyId)
    }
}
