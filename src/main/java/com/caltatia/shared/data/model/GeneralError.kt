package com.caltatia.shared.data.model

/**
 * Why a call failed: the server answered with an error, it could not be reached, or its answer
 * made no sense.
 */
sealed interface GeneralError {
    data class ApiError(val status: Int, val code: String? = null, val message: String? = null) : GeneralError
    data class NetworkError(val throwable: Throwable) : GeneralError
    data class UnknownError(val throwable: Throwable) : GeneralError
}
