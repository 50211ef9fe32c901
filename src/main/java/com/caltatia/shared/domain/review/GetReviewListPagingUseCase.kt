/*
 * Declares a use case that maps a list of filter criteria to a paged stream of reviews.
 */
package com.caltatia.shared.domain.review

import androidx.paging.PagingData
import com.caltatia.shared.data.model.FilterCriterion
import com.caltatia.shared.data.model.Review
import kotlinx.coroutines.flow.Flow

interface GetReviewListPagingUseCase {
    operator fun invoke(filters:List<FilterCriterion>): Flow<PagingData<Review>>
}
