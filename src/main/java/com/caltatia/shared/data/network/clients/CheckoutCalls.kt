/*
 * Gives checkout clients one shared way to run a request and sort its response into a
 * NetworkResponse that carries WordPress error bodies.
 */
package com.caltatia.shared.data.network.clients

import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.response.WooErrorResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json

/** Reads WordPress error bodies, whatever other keys they carry. */
internal val checkoutErrorJson = Json { ignoreUnknownKeys = true }

/**
 * Runs [request] the way WooOrderClient does: 2xx gives Success with the decoded body, a non-2xx
 * with a decodable WordPress error body ApiError, another non-2xx UnknownError, and anything
 * thrown (including a body that fails to decode) NetworkError; a cancelled caller is passed on.
 */
internal suspend inline fun <reified T> checkoutCall(
    request: () -> HttpResponse
): NetworkResponse<T, WooErrorResponse> {
    return try {
        // request is inlined, so the HTTP call itself runs inside the try.
        val response = request()
        if (response.status.isSuccess()) {
            // A 2xx body that fails to decode throws and lands in the catch as NetworkError.
            NetworkResponse.Success(response.body<T>())
        } else {
            // If the body can't be read, placeholder text is used instead; it fails to decode and
            // so leads to UnknownError.
            val raw = response.runCatching { bodyAsText() }.getOrElse { t ->
                "<unable to read error body: ${t.message}>"
            }
            println("HTTP ApiError -> status=${response.status.value}, body=$raw")
            val errorResponse = runCatching {
                checkoutErrorJson.decodeFromString(WooErrorResponse.serializer(), raw)
            }.getOrNull()
            errorResponse?.let {
                NetworkResponse.ApiError(body = it, code = response.status.value)
            } ?: NetworkResponse.UnknownError(IllegalStateException("ApiError parse failed. status=${response.status.value}, body=$raw"))
        }
    } catch (e: Throwable) {
        // Rethrowing keeps coroutine cancellation working; if it were caught here, it would turn
        // into NetworkError and the cancelled caller would carry on.
        if (e is CancellationException) throw e
        NetworkResponse.NetworkError(e)
    }
}
