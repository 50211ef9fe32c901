/*
 * Exposes the order history as a flow of Paging pages from the paging use case. cachedIn shares
 * the loaded pages inside the model's scope, and clear() cancels that scope, which ends the cache.
 */
package com.caltatia.shared.viewmodel

import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.domain.order.GetOrderListPagingUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in customer's orders, newest first, a page at a time. The pages are cached in the
 * view model's scope, so a screen that collects again gets the loaded pages back.
 */
class OrderListViewModel(
    getOrderListPagingUseCase: GetOrderListPagingUseCase,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Built once at construction; the use case's only argument is an empty list.
     */
    val pagedList: Flow<PagingData<Order>> = getOrderListPagingUseCase(emptyList()).cachedIn(scope)

    /**
     * Cancelling the scope also stops the cachedIn sharing, so pagedList yields nothing new after
     * this.
     */
    fun clear() {
        scope.cancel()
    }
}
