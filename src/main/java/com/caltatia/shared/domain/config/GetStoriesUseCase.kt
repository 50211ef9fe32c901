/*
 * Declares a suspending callable that returns StoryItem entries as a list, invoked with
 * function-call syntax.
 */
package com.caltatia.shared.domain.config

import com.caltatia.shared.data.model.StoryItem

interface GetStoriesUseCase {
    suspend operator fun invoke(): List<StoryItem>
}
