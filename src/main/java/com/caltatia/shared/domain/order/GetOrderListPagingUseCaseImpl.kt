/*
 * Turns filter criteria into a query map and hands it to the order repository, which supplies the
 * paged order flow.
 */
package com.caltatia.shared.domain.order

import androidx.paging.PagingData
import com.caltatia.shared.data.model.FilterCriterion
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.toQueryMap
import com.caltatia.shared.data.orders.OrderRepository
import kotlinx.coroutines.flow.Flow

internal class GetOrderListPagingUseCaseImpl(
    private val orderRepository: OrderRepository
) : GetOrderListPagingUseCase {

    override fun invoke(filters: List<FilterCriterion>): Flow<PagingData<Order>> {
        // The map is built once per call, so a changed filter list needs a new invoke and a new
        // flow to take effect.
        return orderRepository.getOrderListStream(
            queryMap = filters.toQueryMap()
        )
    }
}
