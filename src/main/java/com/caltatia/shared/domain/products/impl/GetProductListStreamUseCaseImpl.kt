/*
 * Turns a list of filter criteria into the repository's query map and returns its paging stream of
 * product thumbnails.
 */
package com.caltatia.shared.domain.products.impl

import androidx.paging.PagingData
import com.caltatia.shared.data.model.FilterCriterion
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.toQueryMap
import com.caltatia.shared.data.products.WooProductRepository
import com.caltatia.shared.domain.products.GetProductListStreamUseCase
import kotlinx.coroutines.flow.Flow

internal class GetProductListStreamUseCaseImpl(
    private val wooProductRepository: WooProductRepository,
) : GetProductListStreamUseCase {
    /**
     * This is not suspend because it only converts the filters and returns the repository's Flow;
     * nothing is collected here.
     */
    override fun invoke(filters: List<FilterCriterion>): Flow<PagingData<ProductThumbnail>> {
        // toQueryMap runs on each call, so changed filters need a new invoke to get a new stream.
        return wooProductRepository.getProductListStream(filters.toQueryMap())
    }
}
