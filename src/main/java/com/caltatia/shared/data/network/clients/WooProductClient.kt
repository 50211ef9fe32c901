/*
 * Issues the catalog's GET requests and turns each reply into a NetworkResponse through one
 * private call helper. Every public method supplies two lambdas: request builds and sends the GET
 * on the injected client, and decode turns a 2xx response into the method's result type. Because
 * call is inline and both lambdas run inside its try, a failure while sending or while decoding
 * surfaces as NetworkError. Non-2xx statuses are sorted into ApiError or UnknownError by whether
 * their body decodes as a WooErrorResponse.
 */
package com.caltatia.shared.data.network.clients

import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.response.WooAttributeTermResponse
import com.caltatia.shared.data.network.response.WooBrandResponse
import com.caltatia.shared.data.network.response.WooErrorResponse
import com.caltatia.shared.data.network.response.WooPagedResponse
import com.caltatia.shared.data.network.response.WooProductResponse
import com.caltatia.shared.data.network.response.WooProductVariationResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.http.path
import kotlinx.serialization.json.Json

/**
 * The catalog's WooCommerce endpoints: products, variations, brands and attribute terms. Requests
 * set only a path, so the HttpClient passed in must supply the host and the API keys.
 */
class WooProductClient(
    private val client: HttpClient
) {

    /** One page of products; a "page" key in [queries] is sent as well, after [page]. */
    suspend fun getProducts(
        page: Int,
        queries: Map<String, String>
    ): NetworkResponse<WooPagedResponse<WooProductResponse>, WooErrorResponse> = call(
        request = {
            client.get {
                url {
                    path(PRODUCTS_PATH)
                    parameter("page", page)
                    // Entries are appended after page, in the map's iteration order. parameter
                    // appends rather than replaces, so a key that is already present goes out
                    // twice.
                    queries.forEach { (key, value) -> parameter(key, value) }
                }
                header(HttpHeaders.CacheControl, "no-cache")
            }
        },
        decode = { response ->
            WooPagedResponse(
                items = response.body<List<WooProductResponse>>(),
                total = response.headers["X-WP-Total"]?.toIntOrNull() ?: 0,
                totalPages = response.headers["X-WP-TotalPages"]?.toIntOrNull() ?: 0,
            )
        },
    )

    suspend fun getProductById(productId: Int): NetworkResponse<WooProductResponse, WooErrorResponse> = call(
        request = {
            client.get {
                url {
                    path(PRODUCTS_PATH)
                    // The id becomes a path segment, so product 42 is read from
                    // wp-json/wc/v3/products/42.
                    appendPathSegments("$productId")
                }
                header(HttpHeaders.CacheControl, "no-cache")
            }
        },
        decode = { it.body<WooProductResponse>() },
    )

    /** Every variation of a product (up to 100). */
    suspend fun getProductVariations(productId: Int): NetworkResponse<List<WooProductVariationResponse>, WooErrorResponse> = call(
        request = {
            client.get {
                url {
                    path(PRODUCTS_PATH)
                    appendPathSegments("$productId", "variations")
                    // This is one request with per_page 100 and no page parameter, so only the
                    // first page is read and variations past the hundredth are not fetched.
                    parameter("per_page", 100)
                }
                header(HttpHeaders.CacheControl, "no-cache")
            }
        },
        decode = { it.body<List<WooProductVariationResponse>>() },
    )

    /**
     * Unlike the product requests, the brand and attribute-term requests send no Cache-Control
     * header.
     */
    suspend fun getBrands(queries: Map<String, String>): NetworkResponse<List<WooBrandResponse>, WooErrorResponse> = call(
        request = {
            client.get {
                url {
                    path(BRANDS_PATH)
                    queries.forEach { (key, value) -> parameter(key, value) }
                }
            }
        },
        decode = { it.body<List<WooBrandResponse>>() },
    )

    suspend fun getAttributeTerms(
        attributeId: Int,
        queries: Map<String, String>
    ): NetworkResponse<List<WooAttributeTermResponse>, WooErrorResponse> = call(
        request = {
            client.get {
                url {
                    path(ATTRIBUTES_PATH)
                    // Attribute 7 gives wp-json/wc/v3/products/attributes/7/terms, with the
                    // queries appended as parameters.
                    appendPathSegments("$attributeId", "terms")
                    queries.forEach { (key, value) -> parameter(key, value) }
                }
            }
        },
        decode = { it.body<List<WooAttributeTermResponse>>() },
    )

    /**
     * 2xx decodes through [decode]; a non-2xx with a decodable error body is ApiError, other
     * non-2xx UnknownError; a thrown exception (also a 2xx body that fails to decode) NetworkError.
     */
    private suspend inline fun <T> call(
        request: () -> HttpResponse,
        decode: (HttpResponse) -> T,
    ): NetworkResponse<T, WooErrorResponse> = try {
        // request runs inside the try, so connection failures and timeouts thrown by the client
        // land in the catch below.
        val response = request()
        if (response.status.isSuccess()) {
            NetworkResponse.Success(decode(response))
        } else {
            // A body that cannot be read is replaced by a placeholder holding the exception
            // message, so the UnknownError below still carries text to log.
            val raw = response.runCatching { bodyAsText() }.getOrElse { t ->
                "<unable to read error body: ${t.message}>"
            }
            val errorResponse: WooErrorResponse? = runCatching {
                // Unknown keys are ignored so that extra fields in an error body do not fail the
                // decode. A body that still fails to decode yields null here.
                Json { ignoreUnknownKeys = true }.decodeFromString<WooErrorResponse>(raw)
            }.getOrNull()
            errorResponse?.let {
                NetworkResponse.ApiError(body = it, code = response.status.value)
            } ?: NetworkResponse.UnknownError(IllegalStateException("ApiError parse failed. status=${response.status.value}, body=$raw"))
        }
    } catch (e: Throwable) {
        NetworkResponse.NetworkError(e)
    }

    private companion object {
        const val PRODUCTS_PATH = "wp-json/wc/v3/products"
        const val BRANDS_PATH = "wp-json/wc/v3/products/brands"
        const val ATTRIBUTES_PATH = "wp-json/wc/v3/products/attributes"
    }
}
