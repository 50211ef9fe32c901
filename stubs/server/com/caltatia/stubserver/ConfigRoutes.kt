/*
 * Stands in for the site's app-config endpoints (wp-json/shop-app/v1): the app configuration
 * (stories, banners, search tabs, term images, header logos, contact, BACS details, versions,
 * wallet and instalment flags, payment discounts and forced gateways, review criteria), the privacy
 * policy and the per-product review criteria, served from stubdata/config.json.
 */
package com.caltatia.stubserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** The app configuration and the privacy policy, as seeded. */
class AppConfigArea(store: Store) {
    private val seed = store.seed("config.json").jsonObject
    val appConfig: JsonObject = seed.getValue("app_config").jsonObject
    val privacyPolicy: String = seed.getValue("privacy_policy").jsonPrimitive.content

    /**
     * The product's own criteria, else those of the first of [categoryIds] that has its own, else
     * the default ones, with where they came from ("product", "category" or "default").
     */
    fun reviewCriteria(productId: Int, categoryIds: List<Int>): Pair<List<String>, String> {
        val config = appConfig["review_criteria"]?.jsonObject ?: JsonObject(emptyMap())
        config["by_product"]?.jsonObject?.get(productId.toString())?.let { return it.strings() to "product" }
        val byCategory = config["by_category"]?.jsonObject ?: JsonObject(emptyMap())
        categoryIds.firstNotNullOfOrNull { byCategory[it.toString()] }?.let { return it.strings() to "category" }
        return (config["default"]?.strings() ?: emptyList()) to "default"
    }

    private fun JsonElement.strings(): List<String> = jsonArray.map { it.jsonPrimitive.content }
}

val Store.appConfig: AppConfigArea get() = area("config") { AppConfigArea(this) }

fun ShopServer.installConfigRoutes() {
    installReviewRoutes()

    get("wp-json/shop-app/v1/app-config") { json(store.appConfig.appConfig) }

    get("wp-json/shop-app/v1/privacy-policy") {
        json(buildJsonObject { put("content", store.appConfig.privacyPolicy) })
    }

    // The criteria of a product: its own, else of its categories (category_ids), else the default.
    get("wp-json/shop-app/v1/review-criteria") { call ->
        val productId = call.queryInt("product_id")
            ?: throw HttpError(400, "rest_missing_callback_param", "Missing parameter(s): product_id")
        val (criteria, source) = store.appConfig.reviewCriteria(productId, call.queryAll("category_ids").mapNotNull { it.toIntOrNull() })
        json(
            buildJsonObject {
                put("success", true)
                putJsonObject("data") {
                    put("criteria", JsonArray(criteria.map { JsonPrimitive(it) }))
                    put("source", source)
                }
            },
        )
    }
}
