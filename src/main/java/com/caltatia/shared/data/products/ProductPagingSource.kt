package com.caltatia.shared.data.products

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.clients.WooProductClient

/**
 * Product pages for [queries], page 1 first; the last page is the one X-WP-TotalPages names (or an
 * empty one). A failed load is a LoadResult.Error that the list can retry.
 */
class ProductPagingSource(
    private val client: WooProductClient,
    private val queries: Map<String, String>,
) : PagingSource<Int, ProductThumbnail>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductThumbnail> {
        val page = params.key ?: 1
        return when (val response = client.getProducts(page, queries)) {
            is NetworkResponse.Success -> {
                val items = response.body.items.map { it.toProductThumbnail() }
                LoadResult.Page(
                    data = items,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (items.isEmpty() || page >= response.body.totalPages) null else page + 1,
                )
            }
            is NetworkResponse.ApiError -> LoadResult.Error(
                IllegalStateException("status=${response.code}, code=${response.body.code}, message=${response.body.message}")
            )
            is NetworkResponse.UnknownError -> LoadResult.Error(response.error)
            is NetworkResponse.NetworkError -> LoadResult.Error(response.error)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ProductThumbnail>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
