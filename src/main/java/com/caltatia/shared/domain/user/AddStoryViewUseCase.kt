/*
 * Contract for recording that a story, given by its id, was viewed.
 */
package com.caltatia.shared.domain.user

interface AddStoryViewUseCase {
    suspend operator fun invoke(storyId: Int)
}
