/*
 * Serves the customer's orders through the order client in three ways: the newest one, one by id,
 * and a paged stream. Each maps responses with toOrder and returns failures as a GeneralError in
 * the Result.
 */
package com.caltatia.shared.data.orders

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.network.adapter.toResult
import com.caltatia.shared.data.network.clients.WooOrderClient
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in customer's orders (the server picks the customer from the session token that the
 * HttpClient sends).
 */
class OrderRepository(
    private val client: WooOrderClient,
) {
    /** The newest order, as a list of at most one. */
    suspend fun getLatestOrder(): Result<List<Order>, GeneralError> =
        client.getOrders(page = 1, queries = mapOf("per_page" to "1", "orderby" to "date", "order" to "desc"))
            .toResult { orders -> orders.map { it.toOrder() } }

    /**
     * Fetches one order by its WooCommerce id and maps it with toOrder.
     */
    suspend fun getOrderById(orderId: Int): Result<Order, GeneralError> =
        client.getOrderById(orderId).toResult { it.toOrder() }

    /** A new paged stream of orders filtered by [queryMap], newest first as the server lists them. */
    fun getOrderListStream(queryMap: Map<String, String>): Flow<PagingData<Order>> =
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { OrderPagingSource(client, queryMap) },
        ).flow

    companion object {
        /**
         * Both the Pager's page size and the per_page that OrderPagingSource forces and tests for
         * a short page, so the two always agree.
         */
        const val PAGE_SIZE = 10
    }
}
