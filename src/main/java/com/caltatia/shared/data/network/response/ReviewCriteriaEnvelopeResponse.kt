/*
 * Wraps the criteria payload with a success flag; either key absent from JSON decodes as null.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class ReviewCriteriaEnvelopeResponse(
    val success: Boolean? = null,
    val data: ReviewCriteriaDataResponse? = null,
)
