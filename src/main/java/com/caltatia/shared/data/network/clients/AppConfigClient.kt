/*
 * Fetches the app configuration and the privacy policy from the site's shop-app endpoints and
 * wraps each outcome in a NetworkResponse. Both calls send no-cache, decode a 2xx body into their
 * response type and pass any other status to toAppApiError. Anything thrown inside the try,
 * including a 2xx body that fails to decode, becomes NetworkError.
 */
package com.caltatia.shared.data.network.clients

import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.response.AppConfigResponse
import com.caltatia.shared.data.network.response.PrivacyPolicyResponse
import com.caltatia.shared.data.network.response.WooErrorResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.http.path
import kotlinx.serialization.json.Json

/**
 * The site's app-config endpoints. Requests set only a path, so the HttpClient passed in must
 * supply the host.
 */
class AppConfigClient(
    private val client: HttpClient
) {
    suspend fun getAppConfig(): NetworkResponse<AppConfigResponse, WooErrorResponse> = try {
        val response = client.get {
            url { path("wp-json/shop-app/v1/app-config") }
            // Asks any HTTP cache between the app and the site to revalidate instead of serving a
            // stored answer.
            header(HttpHeaders.CacheControl, "no-cache")
        }
        if (response.status.isSuccess()) NetworkResponse.Success(response.body<AppConfigResponse>()) else response.toAppApiError()
    } catch (e: Throwable) {
        NetworkResponse.NetworkError(e)
    }

    suspend fun getPrivacyPolicy(): NetworkResponse<PrivacyPolicyResponse, WooErrorResponse> = try {
        val response = client.get {
            url { path("wp-json/shop-app/v1/privacy-policy") }
            header(HttpHeaders.CacheControl, "no-cache")
        }
        if (response.status.isSuccess()) NetworkResponse.Success(response.body<PrivacyPolicyResponse>()) else response.toAppApiError()
    } catch (e: Throwable) {
        NetworkResponse.NetworkError(e)
    }
}

/**
 * A non-2xx answer: ApiError with the decoded WordPress error body, else UnknownError.
 */
internal suspend fun HttpResponse.toAppApiError(): NetworkResponse<Nothing, WooErrorResponse> {
    // An unreadable body becomes placeholder text, which then fails to decode and yields
    // UnknownError.
    val raw = runCatching { bodyAsText() }.getOrElse { t -> "<unable to read error body: ${t.message}>" }
    println("HTTP ApiError -> status=${status.value}, body=$raw")
    val errorResponse: WooErrorResponse? = runCatching {
        // A new Json that ignores unknown keys, so extra fields in the error body don't stop
        // decoding.
        Json { ignoreUnknownKeys = true }.decodeFromString<WooErrorResponse>(raw)
    }.getOrNull()
    // The HTTP status is paired with the decoded body; the exception for an undecodable body
    // carries the status and the raw text.
    return errorResponse?.let { NetworkResponse.ApiError(body = it, code = status.value) }
        ?: NetworkResponse.UnknownError(IllegalStateException("ApiError parse failed. status=${status.value}, body=$raw"))
}
