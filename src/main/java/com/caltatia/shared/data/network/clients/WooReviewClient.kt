/*
 * Sends the review GET and POST requests over the injected Ktor client and maps each reply to a
 * NetworkResponse. A 2xx body is decoded into the expected type, any other status goes through
 * toAppApiError, and a thrown exception becomes NetworkError. The list and submit paths are read
 * from networkConfigProvider at each call, while the reply and helpful-vote paths are fixed. All
 * three POSTs share the private post helper, which always decodes a ReviewResponse.
 */
package com.caltatia.shared.data.network.clients

import com.caltatia.shared.data.network.NetworkConfigProvider
import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.request.ReviewHelpfulVoteRequest
import com.caltatia.shared.data.network.request.ReviewReplyRequest
import com.caltatia.shared.data.network.request.ReviewRequest
import com.caltatia.shared.data.network.response.ReviewCriteriaEnvelopeResponse
import com.caltatia.shared.data.network.response.ReviewResponse
import com.caltatia.shared.data.network.response.WooErrorResponse
import com.caltatia.shared.data.network.response.WooPagedResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.path

/**
 * Product reviews: the list and submit paths come from the current [NetworkConfigProvider] config
 * on each call, so a storefront switch takes effect. Requests set only a path, so the HttpClient
 * passed in must supply the host.
 */
class WooReviewClient(
    private val client: HttpClient,
    private val networkConfigProvider: NetworkConfigProvider,
) {
    /** One page of reviews with the paging headers; a "page" key in [queries] is sent as well, after [page]. */
    suspend fun getReviews(
        page: Int,
        queries: Map<String, String>
    ): NetworkResponse<WooPagedResponse<ReviewResponse>, WooErrorResponse> = try {
        val response = client.get {
            url {
                path(networkConfigProvider.get().reviewListPath)
                parameter("page", page)
                queries.forEach { (key, value) -> parameter(key, value) }
            }
            header(HttpHeaders.CacheControl, "no-cache")
        }
        // Totals come from X-WP-Total and X-WP-TotalPages. A missing or non-numeric header gives 0
        // instead of failing the page.
        if (response.status.isSuccess()) {
            NetworkResponse.Success(
                WooPagedResponse(
                    items = response.body<List<ReviewResponse>>(),
                    total = response.headers["X-WP-Total"]?.toIntOrNull() ?: 0,
                    totalPages = response.headers["X-WP-TotalPages"]?.toIntOrNull() ?: 0,
                )
            )
        } else {
            response.toAppApiError()
        }
    } catch (e: Throwable) {
        NetworkResponse.NetworkError(e)
    }

    suspend fun submitReview(request: ReviewRequest): NetworkResponse<ReviewResponse, WooErrorResponse> =
        post(networkConfigProvider.get().reviewSubmitPath, request)

    suspend fun submitReviewReply(request: ReviewReplyRequest): NetworkResponse<ReviewResponse, WooErrorResponse> =
        post("wp-json/shop-app/v1/reviews/reply", request)

    suspend fun voteReviewHelpful(request: ReviewHelpfulVoteRequest): NetworkResponse<ReviewResponse, WooErrorResponse> =
        post("wp-json/shop-app/v1/reviews/helpful", request)

    /** The review criteria of a product, from the site's criteria endpoint at [path]. */
    suspend fun getReviewCriteria(
        path: String,
        productId: Int,
        categoryIds: List<Int>,
    ): NetworkResponse<ReviewCriteriaEnvelopeResponse, WooErrorResponse> = try {
        val response = client.get {
            url {
                // A String cannot be invoked, so path(path) resolves to the URL builder's path
                // function, with the parameter as its value.
                path(path)
                parameter("product_id", productId)
                // The ids are sent as one comma-separated value, so [12, 30] goes out as
                // category_ids=12,30. An empty list leaves the parameter out instead of sending an
                // empty value.
                if (categoryIds.isNotEmpty()) parameter("category_ids", categoryIds.joinToString(","))
            }
            header(HttpHeaders.CacheControl, "no-cache")
        }
        if (response.status.isSuccess()) NetworkResponse.Success(response.body<ReviewCriteriaEnvelopeResponse>()) else response.toAppApiError()
    } catch (e: Throwable) {
        NetworkResponse.NetworkError(e)
    }

    /**
     * B is reified because setBody records the body's type for the client's serializer; without
     * it, the concrete request type would be lost.
     */
    private suspend inline fun <reified B> post(path: String, request: B): NetworkResponse<ReviewResponse, WooErrorResponse> = try {
        val response = client.post {
            url { path(path) }
            contentType(ContentType.Application.Json)
            // Unlike the GET requests, the POSTs send no Cache-Control header.
            setBody(request)
        }
        // Every POST expects a single review back. A 2xx body of another shape throws during
        // decode and ends as NetworkError.
        if (response.status.isSuccess()) NetworkResponse.Success(response.body<ReviewResponse>()) else response.toAppApiError()
    } catch (e: Throwable) {
        NetworkResponse.NetworkError(e)
    }
}
