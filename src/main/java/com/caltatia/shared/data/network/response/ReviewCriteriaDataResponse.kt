/*
 * Serializable review-criteria payload, a string list and source; missing JSON fields default to
 * null.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class ReviewCriteriaDataResponse(
    val criteria: List<String>? = null,
    val source: String? = null,
)
