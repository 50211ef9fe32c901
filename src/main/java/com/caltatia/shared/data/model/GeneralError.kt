/*
 * Sorts failed calls into server errors, an unreachable server and unexpected failures, each
 * giving text for the user through toString.
 */
package com.caltatia.shared.data.model

/**
 * Why a call failed: the server answered with an error, it could not be reached, or its answer
 * made no sense. The string form is text for the user: the shop's message where it gave one,
 * else one short plain sentence.
 */
sealed interface GeneralError {
    /**
     * status is the HTTP status; code and message come from the error body.
     */
    data class ApiError(val status: Int, val code: String? = null, val message: String? = null) : GeneralError {
        /**
         * A null or blank message, such as "  ", falls back to the fixed sentence.
         */
        override fun toString(): String = message?.takeIf { it.isNotBlank() } ?: "The shop could not complete the request."
    }

    /**
     * The throwable is kept for the caller; the text shown never depends on it.
     */
    data class NetworkError(val throwable: Throwable) : GeneralError {
        override fun toString(): String = "Please check your internet connection and try again."
    }

    data class UnknownError(val throwable: Throwable) : GeneralError {
        override fun toString(): String = "Something went wrong. Please try again."
    }
}
