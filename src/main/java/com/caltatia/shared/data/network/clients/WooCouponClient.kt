/*
 * Looks up coupons by their code with one GET, whose result checkoutCall turns into a
 * NetworkResponse. The request sends Cache-Control: no-cache to ask for a fresh answer.
 */
package com.caltatia.shared.data.network.clients

import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.response.WooCouponResponse
import com.caltatia.shared.data.network.response.WooErrorResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.HttpHeaders
import io.ktor.http.path

/**
 * Coupon lookup. Requests set only a path, so the HttpClient passed in must supply the host.
 */
class WooCouponClient(
    private val client: HttpClient
) {
    /** The coupons whose code is [code]: one, or none when the shop has no such coupon. */
    suspend fun getCouponsByCode(code: String): NetworkResponse<List<WooCouponResponse>, WooErrorResponse> =
        checkoutCall {
            client.get {
                url { path("wp-json/wc/v3/coupons") }
                // The code is sent as the code query parameter exactly as the caller gave it, with
                // no trimming or case change; Ktor percent-encodes the characters a query cannot
                // hold.
                parameter("code", code)
                header(HttpHeaders.CacheControl, "no-cache")
            }
        }
}
