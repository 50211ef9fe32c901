package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

/**
 * The privacy policy text (GET wp-json/shop-app/v1/privacy-policy); a missing content decodes as
 * empty.
 */
@Serializable
data class PrivacyPolicyResponse(
    val content: String = "",
)
