/*
 * Feeds the paged order list. Paging asks load for a page key, load fetches that page through the
 * order client with per_page forced to PAGE_SIZE, and each order is mapped with toOrder.
 */
package com.caltatia.shared.data.orders

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.clients.WooOrderClient
import com.caltatia.shared.data.orders.OrderRepository.Companion.PAGE_SIZE

/**
 * Pages of orders, numbered from 1, [PAGE_SIZE] orders a page; a short page is the last one. A
 * failed page becomes a LoadResult.Error carrying the response's error.
 */
class OrderPagingSource(
    private val client: WooOrderClient,
    private val queries: Map<String, String>,
) : PagingSource<Int, Order>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
        // A null key marks the initial load, so paging starts at page 1.
        val page = params.key ?: 1
        // The per_page pair is added last, so it replaces any per_page already in the caller's
        // queries.
        return when (val response = client.getOrders(page, queries + ("per_page" to "$PAGE_SIZE"))) {
            is NetworkResponse.Success -> LoadResult.Page(
                data = response.body.map { it.toOrder() },
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.body.size < PAGE_SIZE) null else page + 1,
            )
            is NetworkResponse.ApiError -> LoadResult.Error(
                IllegalStateException("HTTP ${response.code}: ${response.body.code} ${response.body.message}")
            )
            is NetworkResponse.UnknownError -> LoadResult.Error(response.error)
            is NetworkResponse.NetworkError -> LoadResult.Error(response.error)
        }
    }

    /**
     * Reloads the page nearest the anchor: one after its prevKey, else one before its nextKey,
     * which is that page's own number. With nothing shown yet it gives null, and loading restarts
     * at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Order>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it) }?.let { page ->
            page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
        }
}
