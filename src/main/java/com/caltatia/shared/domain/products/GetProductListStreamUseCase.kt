/*
 * Declares a non-suspending call that turns filter criteria into a Flow of paged product
 * thumbnails.
 */
package com.caltatia.shared.domain.products

import androidx.paging.PagingData

import com.caltatia.shared.data.model.FilterCriterion
import com.caltatia.shared.data.model.ProductThumbnail

import kotlinx.coroutines.flow.Flow

interface GetProductListStreamUseCase {
    operator fun invoke(filters: List<FilterCriterion>): Flow<PagingData<ProductThumbnail>>
}
