/*
 * Generic paging source over a fetch lambda. Paging asks load for a page, load maps each raw item
 * with map, and the next key comes from X-WP-TotalPages. The repository's Pagers build one per
 * invalidation, for products and for reviews.
 */
package com.caltatia.shared.data.products

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.response.WooErrorResponse
import com.caltatia.shared.data.network.response.WooPagedResponse

/**
 * Pages that [fetch] reads, page 1 first, each item mapped by [map]; the last page is the one
 * X-WP-TotalPages names (or an empty one). A failed load is a LoadResult.Error that the list can
 * retry. Serves the product and the review lists.
 */
class WooPagingSource<R, T : Any>(
    private val fetch: suspend (page: Int) -> NetworkResponse<WooPagedResponse<R>, WooErrorResponse>,
    private val map: (R) -> T,
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        // A null key is the initial load, so paging starts at page 1.
        val page = params.key ?: 1
        return when (val response = fetch(page)) {
            is NetworkResponse.Success -> {
                val items = response.body.items.map(map)
                // Page 3 of 3 has no next key. So does an empty page, even when totalPages says
                // there are more. A missing header gives totalPages 0, so paging stops after page
                // 1.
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

    /**
     * Reloads from the anchor's page: one after its prevKey, else one before its nextKey.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
