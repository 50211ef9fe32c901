/*
 * Stands in for the WooCommerce catalog endpoints (wp-json/wc/v3/products with its filters,
 * sorting and paging, product by id, variations, categories, brands from the brands taxonomy,
 * attributes and their terms), served from stubdata/products.json, categories.json, brands.json
 * and attributes.json. The seed names categories, brands, tags and attribute options by id; the
 * catalog expands them into WooCommerce's shapes and works out prices, sale and stock status.
 */
package com.caltatia.stubserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

private fun JsonObject.str(key: String): String = (this[key] as? JsonPrimitive)?.content ?: ""
private fun JsonObject.int(key: String): Int = (this[key] as? JsonPrimitive)?.intOrNull ?: 0
private fun JsonObject.bool(key: String): Boolean = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false
private fun JsonObject.objects(key: String): List<JsonObject> = (this[key] as? JsonArray)?.map { it.jsonObject } ?: emptyList()
private fun JsonObject.ints(key: String): List<Int> = (this[key] as? JsonArray)?.map { it.jsonPrimitive.int } ?: emptyList()
private fun JsonObject.with(vararg pairs: Pair<String, JsonElement>): JsonObject = JsonObject(this + pairs)
private fun price(text: String): Double? = text.trim().toDoubleOrNull()

/**
 * The catalog kept in memory: categories, brands, tags, attributes with their terms, and products
 * with their variations, as WooCommerce returns them.
 */
class Catalog(store: Store) {
    val categories: List<JsonObject> = store.seed("categories.json").jsonArray.map { it.jsonObject }
    val brands: List<JsonObject> = store.seed("brands.json").jsonArray.map { it.jsonObject }
    private val attributesSeed = store.seed("attributes.json").jsonObject
    val attributes: List<JsonObject> = attributesSeed.objects("attributes")
    val tags: List<JsonObject> = attributesSeed.objects("tags")
    private val products = linkedMapOf<Int, JsonObject>()
    private val variations = mutableMapOf<Int, MutableList<JsonObject>>()
    private val baseUrl = store.baseUrl

    init {
        store.seed("products.json").jsonArray.map { it.jsonObject }.forEach { seed ->
            val id = seed.int("id")
            variations[id] = seed.objects("variation_list").map { expandVariation(seed, it) }.toMutableList()
            products[id] = expandProduct(seed)
        }
        products.keys.toList().forEach { refresh(it) }
    }

    fun allProducts(): List<JsonObject> = products.values.toList()
    fun product(id: Int): JsonObject? = products[id]
    fun variations(productId: Int): List<JsonObject> = variations[productId].orEmpty()
    fun variation(productId: Int, variationId: Int): JsonObject? = variations[productId]?.firstOrNull { it.int("id") == variationId }

    /** The category and every category under it. */
    fun categoryWithChildren(id: Int): Set<Int> =
        setOf(id) + categories.filter { it.int("parent") == id }.flatMap { categoryWithChildren(it.int("id")) }

    /**
     * Takes [quantity] from the stock of the product (or its variation when [variationId] is not
     * 0); fails with 400 when the item is out of stock or has fewer than [quantity] left.
     */
    fun takeStock(productId: Int, variationId: Int, quantity: Int) {
        checkStock(productId, variationId, quantity)
        adjustStock(productId, variationId, -quantity)
    }

    /** Fails as [takeStock] does, and changes nothing. */
    fun checkStock(productId: Int, variationId: Int, quantity: Int) {
        val item = stockItem(productId, variationId)
        if (item.str("stock_status") != "instock") throw HttpError(400, "woocommerce_rest_out_of_stock", "${item.str("name").ifEmpty { "#$productId" }} is out of stock.")
        if (item.bool("manage_stock") && item.int("stock_quantity") < quantity) {
            throw HttpError(400, "woocommerce_rest_not_enough_stock", "Only ${item.int("stock_quantity")} of #$productId left in stock.")
        }
    }

    /** Puts [quantity] back into stock (a cancelled order). */
    fun returnStock(productId: Int, variationId: Int, quantity: Int) = adjustStock(productId, variationId, quantity)

    /** Adds one to the product's total sales (for orderby=popularity). */
    fun recordSale(productId: Int, quantity: Int) {
        val product = products[productId] ?: return
        products[productId] = product.with("total_sales" to JsonPrimitive(product.int("total_sales") + quantity))
    }

    private fun stockItem(productId: Int, variationId: Int): JsonObject =
        (if (variationId != 0) variation(productId, variationId) else product(productId))
            ?: throw HttpError(404, "woocommerce_rest_product_invalid_id", "Invalid ID.")

    private fun adjustStock(productId: Int, variationId: Int, delta: Int) {
        if (variationId != 0) {
            val list = variations.getValue(productId)
            val i = list.indexOfFirst { it.int("id") == variationId }
            if (list[i].bool("manage_stock")) list[i] = withStock(list[i], list[i].int("stock_quantity") + delta)
        } else {
            val product = products.getValue(productId)
            if (product.bool("manage_stock")) products[productId] = withStock(product, product.int("stock_quantity") + delta)
        }
        refresh(productId)
    }

    private fun withStock(item: JsonObject, quantity: Int) = item.with(
        "stock_quantity" to JsonPrimitive(quantity),
        "stock_status" to JsonPrimitive(if (quantity > 0) "instock" else "outofstock"),
    )

    private fun term(list: List<JsonObject>, id: Int): JsonObject = list.first { it.int("id") == id }

    private fun termRef(list: List<JsonObject>, id: Int): JsonObject = term(list, id).let {
        buildJsonObject { put("id", id); put("name", it.str("name")); put("slug", it.str("slug")) }
    }

    private fun image(src: String, id: Int): JsonObject = buildJsonObject {
        // The name is the file name and alt is always empty here; WooCommerce returns the
        // attachment's own title and alt text.
        put("id", id); put("src", src); put("name", src.substringAfterLast('/')); put("alt", "")
    }

    private fun attributeRef(attributeId: Int): JsonObject = term(attributes, attributeId)

    private fun expandProduct(seed: JsonObject): JsonObject {
        val id = seed.int("id")
        // Image ids are made up from the product id and the image's position (product 7's second
        // image gets 71); WooCommerce returns each attachment's own id.
        val images = (seed["images"] as? JsonArray).orEmpty().mapIndexed { i, src -> image(src.jsonPrimitive.content, id * 10 + i) }
        val productAttributes = seed.objects("attributes").mapIndexed { position, a ->
            val attribute = attributeRef(a.int("id"))
            buildJsonObject {
                put("id", a.int("id"))
                put("name", attribute.str("name"))
                put("slug", attribute.str("slug"))
                put("position", position)
                // Always true here; WooCommerce reports each product attribute's own visibility.
                put("visible", true)
                put("variation", a.bool("variation"))
                put("options", a["options"] ?: JsonArray(emptyList()))
            }
        }
        val isVariable = seed.str("type") == "variable"
        return buildJsonObject {
            put("id", id)
            put("name", seed.str("name"))
            put("slug", seed.str("slug"))
            put("permalink", "${baseUrl}product/${seed.str("slug")}/")
            put("date_created", seed.str("date_created"))
            put("type", seed.str("type").ifEmpty { "simple" })
            // Every product is published here; WooCommerce keeps each product's own status, such
            // as draft or private.
            put("status", "publish")
            put("featured", seed.bool("featured"))
            put("description", seed.str("description"))
            put("short_description", seed.str("short_description"))
            put("sku", seed.str("sku"))
            put("price", "")
            put("regular_price", if (isVariable) "" else seed.str("regular_price"))
            put("sale_price", if (isVariable) "" else seed.str("sale_price"))
            put("price_html", "")
            put("on_sale", false)
            put("total_sales", seed.int("total_sales"))
            put("manage_stock", seed.bool("manage_stock"))
            put("stock_quantity", if (seed.bool("manage_stock")) JsonPrimitive(seed.int("stock_quantity")) else kotlinx.serialization.json.JsonNull)
            put("stock_status", seed.str("stock_status").ifEmpty { "instock" })
            put("shipping_class", seed.str("shipping_class"))
            put("average_rating", seed.str("average_rating").ifEmpty { "0.00" })
            put("rating_count", seed.int("rating_count"))
            put("related_ids", JsonArray(emptyList()))
            put("categories", JsonArray(seed.ints("categories").map { termRef(categories, it) }))
            put("tags", JsonArray(seed.ints("tags").map { termRef(tags, it) }))
            put("brands", JsonArray(seed.ints("brands").map { termRef(brands, it) }))
            put("images", JsonArray(images))
            put("attributes", JsonArray(productAttributes))
            put("default_attributes", JsonArray(seed.objects("default_attributes").map { variationAttribute(it) }))
            put("variations", JsonArray(emptyList()))
            put("meta_data", JsonArray(seed.objects("meta_data")))
        }
    }

    private fun variationAttribute(a: JsonObject): JsonObject {
        val attribute = attributeRef(a.int("id"))
        return buildJsonObject {
            put("id", a.int("id")); put("name", attribute.str("name")); put("slug", attribute.str("slug")); put("option", a.str("option"))
        }
    }

    private fun expandVariation(product: JsonObject, seed: JsonObject): JsonObject {
        val regular = seed.str("regular_price")
        val sale = seed.str("sale_price")
        val manage = seed.bool("manage_stock")
        val productImage = (product["images"] as? JsonArray)?.firstOrNull()?.jsonPrimitive?.content
        // Variations here carry only these fields; WooCommerce's also include sku, description,
        // permalink, status and dimensions, among others.
        return buildJsonObject {
            put("id", seed.int("id"))
            put("parent_id", product.int("id"))
            put("price", sale.ifEmpty { regular })
            put("regular_price", regular)
            put("sale_price", sale)
            // Any non-empty sale price counts as a sale here, and simple products get the same
            // test in refresh; WooCommerce also needs the sale price to be below the regular price
            // and within any scheduled sale dates.
            put("on_sale", sale.isNotEmpty())
            put("manage_stock", manage)
            put("stock_quantity", if (manage) JsonPrimitive(seed.int("stock_quantity")) else kotlinx.serialization.json.JsonNull)
            put("stock_status", if (manage) (if (seed.int("stock_quantity") > 0) "instock" else "outofstock") else seed.str("stock_status").ifEmpty { "instock" })
            put("shipping_class", product.str("shipping_class"))
            // Every variation shows the product's first image, with the variation id as the image
            // id; WooCommerce returns the variation's own image when it has one.
            put("image", productImage?.let { image(it, seed.int("id")) } ?: kotlinx.serialization.json.JsonNull)
            put("attributes", JsonArray(seed.objects("attributes").map { variationAttribute(it) }))
        }
    }

    /** Works out a product's price, sale, stock status, variations and related products again. */
    private fun refresh(productId: Int) {
        var p = products.getValue(productId)
        if (p.str("type") == "variable") {
            val list = variations[productId].orEmpty()
            val inStock = list.filter { it.str("stock_status") == "instock" }
            val cheapest = (inStock.ifEmpty { list }).minByOrNull { price(it.str("price")) ?: Double.MAX_VALUE }
            p = p.with(
                "price" to JsonPrimitive(cheapest?.str("price") ?: ""),
                "on_sale" to JsonPrimitive(list.any { it.bool("on_sale") }),
                "stock_status" to JsonPrimitive(if (inStock.isEmpty()) "outofstock" else "instock"),
                "variations" to JsonArray(list.map { JsonPrimitive(it.int("id")) }),
            )
        } else {
            val sale = p.str("sale_price")
            val stockStatus = if (p.bool("manage_stock")) (if (p.int("stock_quantity") > 0) "instock" else "outofstock") else p.str("stock_status")
            p = p.with(
                "price" to JsonPrimitive(sale.ifEmpty { p.str("regular_price") }),
                "on_sale" to JsonPrimitive(sale.isNotEmpty()),
                "stock_status" to JsonPrimitive(stockStatus),
            )
        }
        val cats = p.objects("categories").map { it.int("id") }.toSet()
        // Related products here are the first four other products that share a category, in seed
        // order; WooCommerce's related_ids are up to five, picked at random from products that
        // share a category or a tag.
        val related = products.values.filter { o -> o.int("id") != productId && o.objects("categories").any { it.int("id") in cats } }
            .take(4).map { JsonPrimitive(it.int("id")) }
        // price_html is a bare span around the raw price, without the currency symbol and markup
        // that WooCommerce builds.
        p = p.with("related_ids" to JsonArray(related), "price_html" to JsonPrimitive("<span class=\"amount\">${p.str("price")}</span>"))
        products[productId] = p
    }

    /** Products matching the WooCommerce list filters in [call], sorted as it asks. */
    fun query(call: Call): List<JsonObject> {
        var list = products.values.filter { it.str("status") == "publish" }
        call.queryAll("include").takeIf { it.isNotEmpty() }?.let { ids -> list = list.filter { it.str("id") in ids } }
        call.queryAll("exclude").takeIf { it.isNotEmpty() }?.let { ids -> list = list.filter { it.str("id") !in ids } }
        call.query("slug")?.let { slug -> list = list.filter { it.str("slug") == slug } }
        call.queryAll("category").takeIf { it.isNotEmpty() }?.let { ids ->
            val wanted = ids.mapNotNull { it.toIntOrNull() }.flatMap { categoryWithChildren(it) }.toSet()
            list = list.filter { p -> p.objects("categories").any { it.int("id") in wanted } }
        }
        call.queryAll("tag").takeIf { it.isNotEmpty() }?.let { tags ->
            list = list.filter { p -> p.objects("tags").any { it.str("id") in tags || it.str("slug") in tags } }
        }
        call.queryAll("brand").takeIf { it.isNotEmpty() }?.let { ids ->
            list = list.filter { p -> p.objects("brands").any { it.str("id") in ids } }
        }
        call.query("search")?.trim()?.takeIf { it.isNotEmpty() }?.let { term ->
            list = list.filter { p ->
                listOf("name", "short_description", "description", "sku").any { p.str(it).contains(term, ignoreCase = true) }
            }
        }
        call.query("on_sale")?.let { v -> list = list.filter { it.bool("on_sale") == (v == "true" || v == "1") } }
        call.query("featured")?.let { v -> list = list.filter { it.bool("featured") == (v == "true" || v == "1") } }
        call.query("stock_status")?.let { v -> list = list.filter { it.str("stock_status") == v } }
        call.query("min_price")?.toDoubleOrNull()?.let { min -> list = list.filter { (price(it.str("price")) ?: 0.0) >= min } }
        call.query("max_price")?.toDoubleOrNull()?.let { max -> list = list.filter { (price(it.str("price")) ?: 0.0) <= max } }
        call.query("attribute")?.let { slugOrId ->
            val attribute = attributes.firstOrNull { it.str("slug") == slugOrId || it.str("id") == slugOrId }
                ?: throw HttpError(400, "rest_invalid_param", "Invalid parameter(s): attribute")
            val termIds = call.queryAll("attribute_term")
            val names = attribute.objects("terms").filter { it.str("id") in termIds || it.str("slug") in termIds }.map { it.str("name") }
            val slug = attribute.str("slug")
            list = list.filter { p ->
                p.objects("attributes").any { a -> a.str("slug") == slug && (termIds.isEmpty() || a["options"]!!.jsonArray.any { it.jsonPrimitive.content in names }) }
            }
        }
        val orderby = call.query("orderby") ?: "date"
        val descending = (call.query("order") ?: "desc").lowercase() != "asc"
        if (orderby == "include") return call.queryAll("include").mapNotNull { id -> list.firstOrNull { it.str("id") == id } }
        val comparator: Comparator<JsonObject> = when (orderby) {
            "id" -> compareBy { it.int("id") }
            "title" -> compareBy { it.str("name").lowercase() }
            "slug" -> compareBy { it.str("slug") }
            "price" -> compareBy { price(it.str("price")) ?: 0.0 }
            "popularity" -> compareBy { it.int("total_sales") }
            "rating" -> compareBy { it.str("average_rating").toDoubleOrNull() ?: 0.0 }
            "date", "modified" -> compareBy({ it.str("date_created") }, { it.int("id") })
            else -> throw HttpError(400, "rest_invalid_param", "Invalid parameter(s): orderby")
        }
        return list.sortedWith(if (descending) comparator.reversed() else comparator)
    }

    /** Terms (categories, brands or attribute terms) filtered and sorted as WordPress term lists are. */
    fun terms(call: Call, list: List<JsonObject>): List<JsonObject> {
        var terms = list
        call.query("parent")?.toIntOrNull()?.let { parent -> terms = terms.filter { it.int("parent") == parent } }
        call.queryAll("include").takeIf { it.isNotEmpty() }?.let { ids -> terms = terms.filter { it.str("id") in ids } }
        call.queryAll("exclude").takeIf { it.isNotEmpty() }?.let { ids -> terms = terms.filter { it.str("id") !in ids } }
        call.query("slug")?.let { slug -> terms = terms.filter { it.str("slug") == slug } }
        call.query("search")?.trim()?.takeIf { it.isNotEmpty() }?.let { s -> terms = terms.filter { it.str("name").contains(s, true) } }
        if (call.query("hide_empty") == "true" || call.query("hide_empty") == "1") terms = terms.filter { it.int("count") > 0 }
        val orderby = call.query("orderby") ?: "name"
        if (orderby == "include") return call.queryAll("include").mapNotNull { id -> terms.firstOrNull { it.str("id") == id } }
        val comparator: Comparator<JsonObject> = when (orderby) {
            "name" -> compareBy { it.str("name").lowercase() }
            "slug" -> compareBy { it.str("slug") }
            "id", "term_id" -> compareBy { it.int("id") }
            "count" -> compareBy { it.int("count") }
            "menu_order" -> compareBy { it.int("menu_order") }
            else -> throw HttpError(400, "rest_invalid_param", "Invalid parameter(s): orderby")
        }
        // Equal keys keep the seed's order either way.
        return terms.sortedWith(if ((call.query("order") ?: "asc").lowercase() == "desc") comparator.reversed() else comparator)
    }

    /** How many published products carry each category (with its children), brand or term. */
    fun categoriesWithCounts(): List<JsonObject> = categories.map { c ->
        val ids = categoryWithChildren(c.int("id"))
        c.with("count" to JsonPrimitive(products.values.count { p -> p.objects("categories").any { it.int("id") in ids } }))
    }

    fun brandsWithCounts(): List<JsonObject> = brands.map { b ->
        b.with("count" to JsonPrimitive(products.values.count { p -> p.objects("brands").any { it.int("id") == b.int("id") } }))
    }

    fun termsWithCounts(attribute: JsonObject): List<JsonObject> = attribute.objects("terms").map { t ->
        t.with("count" to JsonPrimitive(products.values.count { p ->
            p.objects("attributes").any { a -> a.int("id") == attribute.int("id") && a["options"]!!.jsonArray.any { it.jsonPrimitive.content == t.str("name") } }
        }))
    }
}

fun ShopServer.installCatalogRoutes() {
    val catalog = store.catalog
    fun productOr404(id: Int) = catalog.product(id) ?: throw HttpError(404, "woocommerce_rest_product_invalid_id", "Invalid ID.")

    get("wp-json/wc/v3/products") { call -> paged(call, catalog.query(call)) }
    get("wp-json/wc/v3/products/{id}") { call -> json(productOr404(call.pathInt("id"))) }
    get("wp-json/wc/v3/products/{id}/variations") { call ->
        paged(call, catalog.variations(productOr404(call.pathInt("id")).int("id")))
    }
    get("wp-json/wc/v3/products/{id}/variations/{variationId}") { call ->
        json(catalog.variation(productOr404(call.pathInt("id")).int("id"), call.pathInt("variationId"))
            ?: throw HttpError(404, "woocommerce_rest_product_variation_invalid_id", "Invalid ID."))
    }
    get("wp-json/wc/v3/products/categories") { call -> paged(call, catalog.terms(call, catalog.categoriesWithCounts())) }
    get("wp-json/wc/v3/products/categories/{id}") { call ->
        json(catalog.categoriesWithCounts().firstOrNull { it.int("id") == call.pathInt("id") }
            ?: throw HttpError(404, "woocommerce_rest_term_invalid", "Resource does not exist."))
    }
    get("wp-json/wc/v3/products/brands") { call -> paged(call, catalog.terms(call, catalog.brandsWithCounts())) }
    get("wp-json/wc/v3/products/attributes") { _ ->
        json(JsonArray(catalog.attributes.map { a ->
            buildJsonObject {
                put("id", a.int("id")); put("name", a.str("name")); put("slug", a.str("slug"))
                // Type, sort order and archives are fixed here; WooCommerce returns each
                // attribute's own settings.
                put("type", "select"); put("order_by", "menu_order"); put("has_archives", false)
            }
        }))
    }
    get("wp-json/wc/v3/products/attributes/{id}/terms") { call ->
        val attribute = catalog.attributes.firstOrNull { it.int("id") == call.pathInt("id") }
            ?: throw HttpError(404, "woocommerce_rest_taxonomy_invalid", "Resource does not exist.")
        paged(call, catalog.terms(call, catalog.termsWithCounts(attribute)))
    }
}
