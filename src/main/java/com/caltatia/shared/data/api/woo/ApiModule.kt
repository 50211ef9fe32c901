/*
 * Provides the app's one Ktor HttpClient and the favorites remote source built on it, and includes
 * local data for the token store. JSON decoding tolerates unknown keys, lenient syntax and absent
 * nulls. defaultRequest reads the storefront controller and the token store on every request
 * rather than once at creation.
 */
package com.caltatia.shared.data.api.woo

import com.caltatia.shared.data.local.TokenStore
import com.caltatia.shared.data.local.localDataModule
import com.caltatia.shared.data.network.RuntimeStorefrontController
import com.caltatia.shared.data.network.getPlatformEngine
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.dsl.module

/**
 * The one HttpClient of the shop's clients. Each request takes the base URL and the WooCommerce
 * keys from the storefront active at that moment, so a storefront switch applies to the next
 * request, and carries the signed-in user's token when there is one.
 */
val apiModule = module {
    includes(localDataModule)

    single<HttpClient> {
        val storefront = get<RuntimeStorefrontController>()
        val tokenStore = get<TokenStore>()
        HttpClient(getPlatformEngine()) {
            install(ContentNegotiation) {
                json(
                    Json {
                        ignoreUnknownKeys = true
                        isLenient = true
                        // With explicitNulls off, null properties are left out when encoding, and
                        // missing nullable fields decode as null.
                        explicitNulls = false
                    },
                )
            }
            defaultRequest {
                val config = storefront.currentNetworkConfig()
                // Request paths such as the favorites route are resolved against this base.
                url(config.baseUrl)
                // The keys go as query parameters on every request, including requests to the
                // site's custom routes.
                url.parameters.append("consumer_key", config.consumerKey)
                url.parameters.append("consumer_secret", config.consumerSecret)
                val token = tokenStore.getToken()
                // No header is sent when the token is null or blank, so signed-out calls carry the
                // keys alone.
                if (!token.isNullOrBlank()) {
                    headers.append(HttpHeaders.Authorization, "Bearer $token")
                }
            }
        }
    }

    single { WooFavoriteRemoteSource(get()) }
}
