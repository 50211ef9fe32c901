/*
 * Declares a non-suspending source of viewed stories as a Flow of lists.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.ViewedStory
import kotlinx.coroutines.flow.Flow

interface GetAllStoryViewUseCase {
    operator fun invoke(): Flow<List<ViewedStory>>
}
