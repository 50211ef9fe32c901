/*
 * Declares a paged order stream filtered by a list of criteria, emitted as PagingData for Paging
 * consumers.
 */
package com.caltatia.shared.domain.order

import androidx.paging.PagingData
import com.caltatia.shared.data.model.FilterCriterion
import com.caltatia.shared.data.model.Order
import kotlinx.coroutines.flow.Flow

interface GetOrderListPagingUseCase {
    operator fun invoke(filters: List<FilterCriterion>): Flow<PagingData<Order>>
}
