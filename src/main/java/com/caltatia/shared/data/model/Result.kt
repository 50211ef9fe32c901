/*
 * Either Success with data or Failure with an error; Nothing lets each case fit any Result.
 */
package com.caltatia.shared.data.model

/**
 * Outcome of a data or domain call: the data, or the error that stopped it.
 */
sealed interface Result<out D, out E> {
    data class Success<out D>(val data: D) : Result<D, Nothing>
    data class Failure<out E>(val error: E) : Result<Nothing, E>
}
