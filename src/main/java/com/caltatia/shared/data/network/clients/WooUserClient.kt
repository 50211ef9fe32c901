/*
 * Sends the signed-in user's profile, customer-address and wallet requests, and maps every reply
 * through one private call helper. Each public method passes a lambda that builds and sends a GET,
 * POST or PUT. call runs that lambda inside a try, decodes a 2xx body into the method's declared
 * type T, and sorts other statuses into ApiError or UnknownError. Any thrown exception becomes
 * NetworkError, and that includes a 2xx body that fails to decode as T.
 */
package com.caltatia.shared.data.network.clients

import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.request.EditUserRequest
import com.caltatia.shared.data.network.request.WooCustomerRequest
import com.caltatia.shared.data.network.response.WalletBalanceResponse
import com.caltatia.shared.data.network.response.WalletConfigResponse
import com.caltatia.shared.data.network.response.WalletTransactionResponse
import com.caltatia.shared.data.network.response.WooCustomerResponse
import com.caltatia.shared.data.network.response.WooErrorResponse
import com.caltatia.shared.data.network.response.WpUserResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.path
import kotlinx.serialization.json.Json

/**
 * The signed-in user's profile (WordPress users/me), customer addresses (WooCommerce
 * customers/<id>) and wallet. The HttpClient passed in supplies the host and the user's token.
 */
class WooUserClient(
    private val client: HttpClient,
) {
    suspend fun getMe(): NetworkResponse<WpUserResponse, WooErrorResponse> = call {
        client.get {
            url {
                path(USERS_ME)
                // context=edit asks WordPress for the editable view of the user, which holds
                // fields the default view leaves out.
                parameter("context", "edit")
            }
            header(HttpHeaders.CacheControl, "no-cache")
        }
    }

    suspend fun updateMe(request: EditUserRequest): NetworkResponse<WpUserResponse, WooErrorResponse> = call {
        // The profile is updated with a POST to the same users/me path that getMe reads.
        client.post {
            url { path(USERS_ME) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    /** Sets the customer's billing and shipping addresses. */
    suspend fun updateCustomer(
        customerId: Int,
        request: WooCustomerRequest,
    ): NetworkResponse<WooCustomerResponse, WooErrorResponse> = call {
        client.put {
            url {
                path("wp-json/wc/v3/customers")
                // Customer 15 gives wp-json/wc/v3/customers/15. The PUT sends the whole request as
                // the JSON body.
                appendPathSegments("$customerId")
            }
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    suspend fun getWalletBalance(): NetworkResponse<WalletBalanceResponse, WooErrorResponse> = call {
        client.get {
            // The WALLET constant plus a suffix gives wp-json/wc/v3/wallet/balance.
            url { path("$WALLET/balance") }
            header(HttpHeaders.CacheControl, "no-cache")
        }
    }

    /** The wallet's transactions, newest first, up to 100. */
    suspend fun getWalletTransactions(): NetworkResponse<List<WalletTransactionResponse>, WooErrorResponse> = call {
        client.get {
            url {
                path(WALLET)
                // This is one request with per_page 100 and no page parameter, so only that first
                // batch is returned.
                parameter("per_page", 100)
            }
            header(HttpHeaders.CacheControl, "no-cache")
        }
    }

    suspend fun getWalletConfig(): NetworkResponse<WalletConfigResponse, WooErrorResponse> = call {
        // The config request sends no Cache-Control header, unlike the balance and transaction
        // requests.
        client.get { url { path("$WALLET/config") } }
    }

    /**
     * Maps 2xx to Success, a non-2xx with a decodable error body to ApiError, other non-2xx to
     * UnknownError, and any thrown exception to NetworkError.
     */
    private suspend inline fun <reified T> call(request: () -> HttpResponse): NetworkResponse<T, WooErrorResponse> {
        return try {
            val response = request()
            if (response.status.isSuccess()) {
                NetworkResponse.Success(response.body<T>())
            } else {
                // A body that cannot be read becomes a placeholder holding the exception message.
                // It then fails the decode below and ends as UnknownError, with the status and
                // that text in its message.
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

    private companion object {
        const val USERS_ME = "wp-json/wp/v2/users/me"
        const val WALLET = "wp-json/wc/v3/wallet"
    }
}
