/*
 * Builds the two GET requests checkout needs, the shipping methods of one zone and the payment
 * gateways, and hands each to checkoutCall, which yields the NetworkResponse. Both send
 * Cache-Control: no-cache so the lists are asked for fresh.
 */
package com.caltatia.shared.data.network.clients

import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.response.WooErrorResponse
import com.caltatia.shared.data.network.response.WooPaymentGatewayResponse
import com.caltatia.shared.data.network.response.WooShippingMethodResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.appendPathSegments
import io.ktor.http.path

/**
 * Checkout's lists: the shipping methods of the shop's zone and the payment gateways. Requests set
 * only a path, so the HttpClient passed in must supply the host.
 */
class WooCheckoutClient(
    private val client: HttpClient
) {
    /**
     * A caller may pass another zone id; whatever Int is given goes into the path unchecked.
     */
    suspend fun getShippingMethods(
        zoneId: Int = SHIPPING_ZONE_ID
    ): NetworkResponse<List<WooShippingMethodResponse>, WooErrorResponse> = checkoutCall {
        client.get {
            url {
                path("wp-json/wc/v3/shipping/zones")
                // The zone id becomes its own segment, so the default zone 1 gives
                // wp-json/wc/v3/shipping/zones/1/methods.
                appendPathSegments("$zoneId", "methods")
            }
            header(HttpHeaders.CacheControl, "no-cache")
        }
    }

    suspend fun getPaymentGateways(): NetworkResponse<List<WooPaymentGatewayResponse>, WooErrorResponse> =
        checkoutCall {
            client.get {
                url { path("wp-json/wc/v3/payment_gateways") }
                header(HttpHeaders.CacheControl, "no-cache")
            }
        }

    companion object {
        /** The shop ships through one zone, the first one it defines. */
        const val SHIPPING_ZONE_ID = 1
    }
}
