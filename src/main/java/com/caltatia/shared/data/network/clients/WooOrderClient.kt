/*
 * Sends order requests through the injected HttpClient and turns each reply into a
 * NetworkResponse. The two read calls follow the same steps: build a GET on wp-json/wc/v3/orders
 * with caching disabled, decode the body on a 2xx status, and otherwise log the raw error text and
 * try to decode it as WooErrorResponse. createOrder builds a POST instead and passes it to
 * checkoutCall. Only the path is set in this class; the host is not.
 */
package com.caltatia.shared.data.network.clients

import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.request.WooOrderRequest
import com.caltatia.shared.data.network.response.WooErrorResponse
import com.caltatia.shared.data.network.response.WooOrderResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.path
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class WooOrderClient (
    private val client: HttpClient
){

    /**
     * Maps 2xx to Success, a non-2xx with a decodable error body to ApiError, other non-2xx to
     * UnknownError, and any thrown exception but a cancellation to NetworkError.
     */
    suspend fun getOrderById(orderId: Int): NetworkResponse<WooOrderResponse, WooErrorResponse> {
        return try {
            val response = client.get {
                url {
                    path("wp-json/wc/v3/orders")
                    // The id becomes its own path segment, so orderId 42 gives
                    // wp-json/wc/v3/orders/42.
                    appendPathSegments("$orderId")
                }
                // The no-cache header asks caches not to answer with a stored copy, so a read made
                // right after a change gets the server's current order.
                header(HttpHeaders.CacheControl,"no-cache")
            }
            if (response.status.isSuccess()) {
                val orderResponse = response.body<WooOrderResponse>()
                NetworkResponse.Success(orderResponse)
            } else {
                // Reading the text can itself throw. The fallback places a placeholder string in
                // raw so the error path still runs; that placeholder then fails to decode and ends
                // as UnknownError.
                val raw = response.runCatching { bodyAsText() }.getOrElse { t ->
                    "<unable to read error body: ${t.message}>"
                }
                println("HTTP ApiError -> status=${response.status.value}, body=$raw")

                val errorResponse: WooErrorResponse? = runCatching {
                    // With ignoreUnknownKeys, an error body with extra fields still decodes. A new
                    // Json instance is built on every failing call.
                    Json { ignoreUnknownKeys = true }.decodeFromString<WooErrorResponse>(raw)
                }.getOrNull()
                // If the decode failed and gave null, the elvis falls through to UnknownError,
                // whose message carries the status and the raw body.
                errorResponse?.let {
                    NetworkResponse.ApiError(body = it, code = response.status.value)
                } ?:  NetworkResponse.UnknownError(IllegalStateException("ApiError parse failed. status=${response.status.value}, body=$raw"))
            }
        } catch (e: Throwable) {
            // This also catches a 2xx body that fails to decode, so that case returns
            // NetworkError. A cancelled caller is passed on, not turned into a result.
            if (e is CancellationException) throw e
            NetworkResponse.NetworkError(e)
        }
    }

    /**
     * Maps results the same way getOrderById does, but decodes the body as a list of orders for
     * one page.
     */
    suspend fun getOrders(
        page: Int,
        queries: Map<String, String>
    ): NetworkResponse<out List<WooOrderResponse>, WooErrorResponse> {
        return try {
            val response = client.get {
                url {
                    path("wp-json/wc/v3/orders")
                    parameter("page", page)
                    // Each map entry is added as a query parameter after page. A key equal to
                    // "page" adds a second value rather than replacing the first.
                    queries.forEach { (key, value) ->
                        parameter(key, value)
                    }
                }
                header(HttpHeaders.CacheControl,"no-cache")
            }

            if (response.status.isSuccess()) {
                // An empty JSON array decodes to an empty list, which is still a Success.
                val orderResponse = response.body<List<WooOrderResponse>>()
                NetworkResponse.Success(orderResponse)
            } else {
                val raw = response.runCatching { bodyAsText() }.getOrElse { t ->
                    "<unable to read error body: ${t.message}>"
                }
                println("HTTP ApiError -> status=${response.status.value}, body=$raw")

                val errorResponse: WooErrorResponse? = runCatching {
                    Json { ignoreUnknownKeys = true }.decodeFromString<WooErrorResponse>(raw)
                }.getOrNull()
                errorResponse?.let {
                    NetworkResponse.ApiError(body = it, code = response.status.value)
                } ?:  NetworkResponse.UnknownError(IllegalStateException("ApiError parse failed. status=${response.status.value}, body=$raw"))
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown. Any other failure, including a page body that cannot be
            // decoded, becomes NetworkError.
            if (e is CancellationException) throw e
            NetworkResponse.NetworkError(e)
        }
    }

    /** Places an order (POST wp-json/wc/v3/orders); the server answers with the created order. */
    suspend fun createOrder(order: WooOrderRequest): NetworkResponse<WooOrderResponse, WooErrorResponse> =
        checkoutCall {
            // The order is sent as a JSON body. How the reply is mapped is left to checkoutCall.
            client.post {
                url { path("wp-json/wc/v3/orders") }
                contentType(ContentType.Application.Json)
                setBody(order)
            }
        }
}
