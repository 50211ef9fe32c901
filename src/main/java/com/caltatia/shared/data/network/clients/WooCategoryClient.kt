/*
 * Fetches one page of product categories over the injected Ktor client and folds every outcome
 * into a NetworkResponse. A 2xx reply has its JSON array decoded, and its counts are read from the
 * X-WP-Total and X-WP-TotalPages headers. Any other status has its body read as text and tried as
 * a WooErrorResponse. Exceptions thrown anywhere come back as NetworkError, and that includes a
 * 2xx body that does not decode as a category list.
 */
package com.caltatia.shared.data.network.clients

import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.response.WooCategoryResponse
import com.caltatia.shared.data.network.response.WooErrorResponse
import com.caltatia.shared.data.network.response.WooPagedResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import io.ktor.http.path
import kotlinx.serialization.json.Json

/**
 * The product categories endpoint. Requests set only a path, so the HttpClient passed in must
 * supply the host and the API keys.
 */
class WooCategoryClient(
    private val client: HttpClient
) {
    /** One page of categories, [perPage] to a page, with the paging headers' totals. */
    suspend fun getCategories(page: Int, perPage: Int): NetworkResponse<WooPagedResponse<WooCategoryResponse>, WooErrorResponse> {
        return try {
            val response = client.get {
                url {
                    path("wp-json/wc/v3/products/categories")
                    parameter("page", page)
                    parameter("per_page", perPage)
                }
            }
            if (response.status.isSuccess()) {
                // A header that is missing or not an integer counts as 0. With 57 categories at
                // per_page 20, the headers give total 57 and totalPages 3.
                NetworkResponse.Success(
                    WooPagedResponse(
                        items = response.body<List<WooCategoryResponse>>(),
                        total = response.headers["X-WP-Total"]?.toIntOrNull() ?: 0,
                        totalPages = response.headers["X-WP-TotalPages"]?.toIntOrNull() ?: 0,
                    )
                )
            } else {
                // If the text cannot be read, a placeholder carrying the exception message stands
                // in for it. That placeholder then fails the decode below and ends as
                // UnknownError.
                val raw = response.runCatching { bodyAsText() }.getOrElse { t ->
                    "<unable to read error body: ${t.message}>"
                }
                val errorResponse: WooErrorResponse? = runCatching {
                    Json { ignoreUnknownKeys = true }.decodeFromString<WooErrorResponse>(raw)
                }.getOrNull()
                errorResponse?.let {
                    NetworkResponse.ApiError(body = it, code = response.status.value)
                } ?: NetworkResponse.UnknownError(IllegalStateException("ApiError parse failed. status=${response.status.value}, body=$raw"))
            }
        } catch (e: Throwable) {
            NetworkResponse.NetworkError(e)
        }
    }
}
