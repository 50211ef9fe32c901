/*
 * Carries a raw client outcome and turns a WooCommerce-typed one into the data layer's Result,
 * mapping each failure case to a GeneralError.
 */
package com.caltatia.shared.data.network.adapter

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.network.response.WooErrorResponse

/**
 * What a client call gave: the decoded body, the server's decoded error with its status, an
 * error that could not be decoded, or a failure to reach the server.
 */
sealed interface NetworkResponse<out T, out U> {
    /**
     * Only this case reaches toResult's transform; the other cases never call it.
     */
    data class Success<T>(val body: T) : NetworkResponse<T, Nothing>
    /**
     * code is the HTTP status. In toResult, a 404 whose body has code "x" and message "m" becomes
     * GeneralError.ApiError(404, "x", "m").
     */
    data class ApiError<U>(val body: U, val code: Int) : NetworkResponse<Nothing, U>
    /**
     * These two cases carry Nothing as both types, so they fit a response of any type.
     */
    data class UnknownError(val error: Throwable) : NetworkResponse<Nothing, Nothing>
    data class NetworkError(val error: Throwable) : NetworkResponse<Nothing, Nothing>
}

/** Maps a WooCommerce client's response to the data layer's Result, the body through [transform]. */
inline fun <T, R> NetworkResponse<T, WooErrorResponse>.toResult(transform: (T) -> R): Result<R, GeneralError> =
    when (this) {
        is NetworkResponse.Success -> Result.Success(transform(body))
        is NetworkResponse.ApiError -> Result.Failure(GeneralError.ApiError(code, body.code, body.message))
        is NetworkResponse.UnknownError -> Result.Failure(GeneralError.UnknownError(error))
        is NetworkResponse.NetworkError -> Result.Failure(GeneralError.NetworkError(error))
    }
