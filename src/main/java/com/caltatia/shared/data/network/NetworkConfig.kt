/*
 * Bundles the base URL, API credentials, VAT rate and endpoint paths that network calls use. Only
 * the first three fields lack defaults, and vatRate defaults to 0.0.
 */
package com.caltatia.shared.data.network

data class NetworkConfig(
    val baseUrl: String,
    val consumerKey: String,
    val consumerSecret: String,
    val vatRate: Double = 0.0,
    val paymentReturnScheme: String = "caltatia",
    val passwordLoginPath: String = "wp-json/digits/v1/login_user",
    val passwordRegisterPath: String = "wp-json/digits/v1/register_user",
    val logoutPath: String = "wp-json/digits/v1/logout",
    val reviewListPath: String = "wp-json/wc/v3/products/reviews/",
    val reviewSubmitPath: String = "wp-json/wc/v3/products/reviews/",
    val reviewCriteriaPath: String? = null,
    val enableNetworkLogs: Boolean = true,
)
