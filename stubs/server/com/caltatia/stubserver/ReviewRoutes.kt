/*
 * Stands in for WooCommerce's product reviews (wp-json/wc/v3/products/reviews: list with paging,
 * create) and the site's review extensions (wp-json/shop-app/v1/reviews/reply and /helpful):
 * replies nested under their review, helpful votes and per-criterion ratings, seeded from
 * stubdata/reviews.json.
 */
package com.caltatia.stubserver

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

/** A review, or a reply to one when parentId is not 0. */
@Serializable
class StubReview(
    val id: Int,
    @SerialName("product_id") val productId: Int,
    @SerialName("parent_id") val parentId: Int = 0,
    val status: String = "approved",
    val reviewer: String,
    @SerialName("reviewer_email") val reviewerEmail: String = "",
    val review: String,
    val rating: Int = 0,
    @SerialName("date_created") val dateCreated: String,
    val verified: Boolean = false,
    @SerialName("helpful_count") var helpfulCount: Int = 0,
    @SerialName("criteria_ratings") val criteriaRatings: Map<String, Int> = emptyMap(),
)

/** The reviews kept in memory, in the order they were made. */
class Reviews(store: Store) {
    val all: MutableList<StubReview> = ShopServer.json
        .decodeFromJsonElement(ListSerializer(StubReview.serializer()), store.seed("reviews.json").jsonObject.getValue("reviews"))
        .toMutableList()

    private var nextId = (all.maxOfOrNull { it.id } ?: 0) + 1

    fun byId(id: Int): StubReview = all.firstOrNull { it.id == id }
        ?: throw HttpError(404, "woocommerce_rest_review_invalid_id", "Invalid review ID.")

    fun add(productId: Int, parentId: Int, reviewer: String, email: String, text: String, rating: Int, criteria: Map<String, Int>): StubReview =
        StubReview(
            id = nextId++, productId = productId, parentId = parentId, reviewer = reviewer, reviewerEmail = email,
            review = text, rating = rating, criteriaRatings = criteria,
            dateCreated = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString(),
        ).also { all += it }

    /** The review as WooCommerce answers it, with its approved replies oldest first. */
    fun toJson(review: StubReview): JsonElement {
        val fields = ShopServer.json.encodeToJsonElement(review).jsonObject.toMutableMap()
        // The GMT date repeats the server's local time unchanged. WooCommerce gives the time
        // shifted to GMT, which differs from the local time wherever the site is not on UTC.
        fields["date_created_gmt"] = JsonPrimitive(review.dateCreated)
        // Avatar urls are always an empty object here. WooCommerce fills this field with the
        // reviewer's avatar links in several sizes.
        fields["reviewer_avatar_urls"] = JsonObject(emptyMap())
        fields["replies"] = JsonArray(all.filter { it.parentId == review.id && it.status == "approved" }.map { toJson(it) })
        return JsonObject(fields)
    }
}

val Store.reviews: Reviews get() = area("reviews") { Reviews(this) }

fun ShopServer.installReviewRoutes() {
    // Approved reviews (not replies), newest first unless orderby/order say otherwise; filtered by
    // product ids and paged.
    get("wp-json/wc/v3/products/reviews") { call ->
        val products = call.queryAll("product").mapNotNull { it.toIntOrNull() }
        var list = store.reviews.all.filter { it.parentId == 0 && it.status == "approved" && (products.isEmpty() || it.productId in products) }
        list = when (call.query("orderby")) {
            "id" -> list.sortedBy { it.id }
            "rating" -> list.sortedWith(compareBy({ it.rating }, { it.id }))
            "helpful" -> list.sortedWith(compareBy({ it.helpfulCount }, { it.id }))
            else -> list.sortedWith(compareBy({ it.dateCreated }, { it.id }))
        }
        if (call.query("order") != "asc") list = list.reversed()
        paged(call, list.map { store.reviews.toJson(it) })
    }

    post("wp-json/wc/v3/products/reviews") { call ->
        val productId = call.param("product_id")?.toIntOrNull()
            ?: throw HttpError(400, "rest_missing_callback_param", "Missing parameter(s): product_id")
        val text = call.param("review")?.trim().orEmpty()
        val reviewer = call.param("reviewer")?.trim().orEmpty()
        val email = call.param("reviewer_email")?.trim().orEmpty()
        if (text.isEmpty() || reviewer.isEmpty() || email.isEmpty()) {
            throw HttpError(400, "rest_missing_callback_param", "Missing parameter(s): review, reviewer, reviewer_email")
        }
        val rating = call.param("rating")?.toIntOrNull() ?: 0
        if (rating !in 0..5) throw HttpError(400, "rest_invalid_param", "Invalid parameter(s): rating")
        val criteria = (call.jsonObject["criteria_ratings"] as? JsonObject)
            ?.mapNotNull { (name, value) -> (value as? JsonPrimitive)?.intOrNull?.let { name to it.coerceIn(0, 5) } }
            ?.toMap().orEmpty()
        val review = store.reviews.add(productId, 0, reviewer, email, text, rating, criteria)
        json(store.reviews.toJson(review), status = 201)
    }

    // A reply is kept under the top-level review, also when it answers another reply.
    post("wp-json/shop-app/v1/reviews/reply") { call ->
        val parentId = call.param("review_id")?.toIntOrNull()
            ?: throw HttpError(400, "rest_missing_callback_param", "Missing parameter(s): review_id")
        var parent = store.reviews.byId(parentId)
        while (parent.parentId != 0) parent = store.reviews.byId(parent.parentId)
        val text = call.param("review")?.trim().orEmpty()
        if (text.isEmpty()) throw HttpError(400, "rest_missing_callback_param", "Missing parameter(s): review")
        val reply = store.reviews.add(
            parent.productId, parent.id, call.param("reviewer")?.trim().orEmpty(),
            call.param("reviewer_email")?.trim().orEmpty(), text, 0, emptyMap(),
        )
        json(store.reviews.toJson(reply), status = 201)
    }

    post("wp-json/shop-app/v1/reviews/helpful") { call ->
        val id = call.param("review_id")?.toIntOrNull()
            ?: throw HttpError(400, "rest_missing_callback_param", "Missing parameter(s): review_id")
        val review = store.reviews.byId(id)
        review.helpfulCount++
        json(store.reviews.toJson(review))
    }
}
