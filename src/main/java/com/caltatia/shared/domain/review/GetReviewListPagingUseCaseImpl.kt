/*
 * Converts the filter criteria to a query map with toQueryMap and returns the repository's paging
 * stream directly, with no extra flow wrapping, so invoke does not need to suspend.
 */
package com.caltatia.shared.domain.review

import androidx.paging.PagingData
import com.caltatia.shared.data.model.FilterCriterion
import com.caltatia.shared.data.model.Review
import com.caltatia.shared.data.model.toQueryMap
import com.caltatia.shared.data.products.WooProductRepository
import kotlinx.coroutines.flow.Flow

class GetReviewListPagingUseCaseImpl(
    private val productRepository: WooProductRepository
) : GetReviewListPagingUseCase {
    override fun invoke(filters:List<FilterCriterion>): Flow<PagingData<Review>> = productRepository.getReviewListStream(queries = filters.toQueryMap())
}
