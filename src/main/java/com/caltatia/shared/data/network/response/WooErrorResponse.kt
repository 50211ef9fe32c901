/*
 * Every field is nullable and defaults to null, so a partial or empty error object still decodes.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

/**
 * WordPress REST error body: {"code": "...", "message": "...", "data": {"status": 400}}.
 */
@Serializable
data class WooErrorResponse(
    val code: String? = null,
    val message: String? = null,
    val data: WooErrorData? = null,
)

@Serializable
data class WooErrorData(val status: Int? = null)
