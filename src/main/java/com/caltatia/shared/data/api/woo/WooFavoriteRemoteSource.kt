/*
 * Reads and replaces the user's favorite product ids through a custom site route, and returns
 * NetworkResponse instead of throwing. Both calls share one mapper: a 2xx body decodes as
 * FavoritesResponse, and any other status decodes as WooErrorResponse when it parses. Any
 * exception during the request, including one while decoding a success body, becomes NetworkError.
 */
package com.caltatia.shared.data.api.woo

import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.request.FavoritesRequest
import com.caltatia.shared.data.network.response.FavoritesResponse
import com.caltatia.shared.data.network.response.WooErrorResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.path
import kotlinx.serialization.json.Json

/**
 * The signed-in user's favorites on the site; the HttpClient passed in supplies the host and the
 * user's token.
 */
class WooFavoriteRemoteSource(
    private val client: HttpClient
) {

    /**
     * The no-cache header asks caches along the way for a fresh copy, so a list just saved is not
     * served stale.
     */
    suspend fun getFavorites(): NetworkResponse<FavoritesResponse, WooErrorResponse> {
        return try {
            val response = client.get {
                url {
                    path(FAVORITES_PATH)
                }
                header(HttpHeaders.CacheControl, "no-cache")
            }
            response.toNetworkResponse()
        } catch (e: Throwable) {
            NetworkResponse.NetworkError(e)
        }
    }

    /** Replaces the user's favorites on the site with [productIds]. */
    suspend fun setFavorites(productIds: List<Int>): NetworkResponse<FavoritesResponse, WooErrorResponse> {
        return try {
            val response = client.post {
                url {
                    path(FAVORITES_PATH)
                }
                contentType(ContentType.Application.Json)
                // ContentNegotiation serializes the request as JSON because the content type is
                // set just above; the whole list is sent each time.
                setBody(FavoritesRequest(productIds))
            }
            response.toNetworkResponse()
        } catch (e: Throwable) {
            NetworkResponse.NetworkError(e)
        }
    }

    private suspend fun HttpResponse.toNetworkResponse(): NetworkResponse<FavoritesResponse, WooErrorResponse> {
        // Any 2xx status counts as success.
        if (status.isSuccess()) {
            return NetworkResponse.Success(body<FavoritesResponse>())
        }
        // A body that cannot be read becomes placeholder text, so the error path can still build a
        // message.
        val raw = runCatching { bodyAsText() }.getOrElse { t ->
            "<unable to read error body: ${t.message}>"
        }
        // A separate Json that only ignores unknown keys is used here, without the client's
        // lenient mode; a parse failure gives null.
        val errorResponse: WooErrorResponse? = runCatching {
            Json { ignoreUnknownKeys = true }.decodeFromString<WooErrorResponse>(raw)
        }.getOrNull()
        // For example, status 401 with an error body gives ApiError(code = 401). A body that does
        // not parse, such as an HTML page, gives UnknownError carrying the status and the raw
        // text.
        return errorResponse?.let {
            NetworkResponse.ApiError(body = it, code = status.value)
        } ?: NetworkResponse.UnknownError(IllegalStateException("ApiError parse failed. status=${status.value}, body=$raw"))
    }

    private companion object {
        /**
         * The route has no leading slash, so it is appended under the base URL's path.
         */
        const val FAVORITES_PATH = "wp-json/app/v1/favorites"
    }
}
