/*
 * Posts JSON requests to the Digits plugin's endpoints and turns each reply into a NetworkResponse
 * typed with the Digits error body. Every public call goes through the private post, which builds
 * the request, and then toNetworkResponse, which sorts the reply by status. Password login, signup
 * and logout take their paths from configProvider at each call; the rest use fixed paths under
 * DIGITS.
 */
package com.caltatia.shared.data.network.clients

import com.caltatia.shared.data.network.NetworkConfigProvider
import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.request.DeleteAccountRequest
import com.caltatia.shared.data.network.request.DigitsLoginRequest
import com.caltatia.shared.data.network.request.DigitsOtpRequest
import com.caltatia.shared.data.network.request.DigitsOtpVerifyRequest
import com.caltatia.shared.data.network.request.DigitsRegisterRequest
import com.caltatia.shared.data.network.request.EmailOtpRequest
import com.caltatia.shared.data.network.request.ResetPasswordRequest
import com.caltatia.shared.data.network.response.DigitsErrorResponse
import com.caltatia.shared.data.network.response.DigitsLoginResponse
import com.caltatia.shared.data.network.response.DigitsOtpResponse
import com.caltatia.shared.data.network.response.DigitsSimpleResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.path
import kotlinx.serialization.json.Json

/**
 * The Digits sign-in plugin's endpoints (wp-json/digits/v1): phone OTP, password login and
 * signup (paths from the current NetworkConfig), logout, e-mail OTPs, password reset and account
 * deletion. The HttpClient passed in supplies the host and the signed-in user's token.
 */
class DigitsClient(
    private val client: HttpClient,
    private val configProvider: NetworkConfigProvider,
) {
    suspend fun sendOtp(request: DigitsOtpRequest): NetworkResponse<DigitsOtpResponse, DigitsErrorResponse> =
        post("$DIGITS/send_otp", request)

    /** Signs the phone's user in, or registers one, with the OTP sent to the phone. */
    suspend fun oneClick(request: DigitsOtpVerifyRequest): NetworkResponse<DigitsLoginResponse, DigitsErrorResponse> =
        post("$DIGITS/one_click", request)

    /**
     * The path is read from configProvider on every call, not once at construction, so login and
     * register follow whatever config it returns at that moment.
     */
    suspend fun login(request: DigitsLoginRequest): NetworkResponse<DigitsLoginResponse, DigitsErrorResponse> =
        post(configProvider.get().passwordLoginPath, request)

    suspend fun register(request: DigitsRegisterRequest): NetworkResponse<DigitsLoginResponse, DigitsErrorResponse> =
        post(configProvider.get().passwordRegisterPath, request)

    /**
     * Passing null sends no body and no content type; the type arguments are written out because B
     * can't be inferred from a null argument.
     */
    suspend fun logout(): NetworkResponse<DigitsSimpleResponse, DigitsErrorResponse> =
        post<DigitsSimpleResponse, Unit>(configProvider.get().logoutPath, null)

    suspend fun sendEmailOtp(request: EmailOtpRequest): NetworkResponse<DigitsSimpleResponse, DigitsErrorResponse> =
        post("$DIGITS/send_email_otp", request)

    suspend fun verifyEmailOtp(request: EmailOtpRequest): NetworkResponse<DigitsSimpleResponse, DigitsErrorResponse> =
        post("$DIGITS/verify_email_otp", request)

    suspend fun resetPassword(request: ResetPasswordRequest): NetworkResponse<DigitsSimpleResponse, DigitsErrorResponse> =
        post("$DIGITS/reset_password", request)

    /**
     * This post has no body, like logout, and its type arguments are spelled out for the same
     * reason.
     */
    suspend fun sendDeleteAccountOtp(): NetworkResponse<DigitsSimpleResponse, DigitsErrorResponse> =
        post<DigitsSimpleResponse, Unit>("$DIGITS/delete_account/send_otp", null)

    suspend fun deleteAccount(request: DeleteAccountRequest): NetworkResponse<DigitsSimpleResponse, DigitsErrorResponse> =
        post("$DIGITS/delete_account", request)

    /**
     * Posts [request] as JSON (no body when null). Maps 2xx to Success, a non-2xx with a decodable
     * error body to ApiError, other non-2xx to UnknownError, and any thrown exception to
     * NetworkError.
     */
    private suspend inline fun <reified T, reified B : Any> post(
        path: String,
        request: B?,
    ): NetworkResponse<T, DigitsErrorResponse> {
        // Both inline helpers expand here, so a throw from the request or from decoding a 2xx body
        // is caught below.
        return try {
            val response = client.post {
                url { path(path) }
                // Turning B into JSON depends on the client having content negotiation installed.
                if (request != null) {
                    contentType(ContentType.Application.Json)
                    setBody(request)
                }
            }
            response.toNetworkResponse()
        } catch (e: Throwable) {
            // Any throwable lands here, so failed connections, timeouts and 2xx bodies that fail
            // to decode all come back as NetworkError.
            NetworkResponse.NetworkError(e)
        }
    }

    private suspend inline fun <reified T> HttpResponse.toNetworkResponse(): NetworkResponse<T, DigitsErrorResponse> {
        // Any 2xx status counts as success, and the body is decoded straight into T.
        if (status.isSuccess()) {
            return NetworkResponse.Success(body<T>())
        }
        // An unreadable body becomes placeholder text, which can't decode and so yields
        // UnknownError.
        val raw = runCatching { bodyAsText() }.getOrElse { t ->
            "<unable to read error body: ${t.message}>"
        }
        val errorResponse: DigitsErrorResponse? = runCatching {
            // A new Json that ignores unknown keys, so extra fields in a Digits error don't
            // prevent decoding.
            Json { ignoreUnknownKeys = true }.decodeFromString<DigitsErrorResponse>(raw)
        }.getOrNull()
        // ApiError pairs the decoded error with the HTTP status: a 403 with a decodable body gives
        // ApiError(body, 403). Otherwise the status and the raw text go into the exception.
        return errorResponse?.let {
            NetworkResponse.ApiError(body = it, code = status.value)
        } ?: NetworkResponse.UnknownError(IllegalStateException("ApiError parse failed. status=${status.value}, body=$raw"))
    }

    private companion object {
        /**
         * The base path of the plugin's REST routes, relative to the host the client supplies.
         */
        const val DIGITS = "wp-json/digits/v1"
    }
}
