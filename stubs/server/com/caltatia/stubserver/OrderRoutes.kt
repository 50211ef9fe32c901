/*
 * Stands in for WooCommerce's checkout and order endpoints, seeded from stubdata/checkout.json:
 * - orders (wp-json/wc/v3/orders): create from line items, address, shipping line, coupons, a
 *   wallet part (meta "wallet_paid") and a note, with the totals worked out here from the
 *   catalog's prices; the signed-in customer's orders listed with paging, and one by id;
 * - coupons (wp-json/wc/v3/coupons?code=), checked at order time as WooCommerce checks them;
 * - the shipping methods of the shop's zones (wp-json/wc/v3/shipping/zones/<id>/methods);
 * - payment gateways (wp-json/wc/v3/payment_gateways): bank transfer (bacs: the order waits
 *   on-hold), cash on delivery (cod: processing) and "online", a plain payment stand-in whose
 *   payment page (checkout/order-pay/<id>/) takes no payment, so its orders stay pending, and
 *   shows the link with the app's scheme that returns to the app.
 * The customer is the one whose token comes as "Authorization: Bearer <token>" (UserRoutes.kt).
 */
package com.caltatia.stubserver

import com.caltatia.woo.BuildConfig
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

private fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.content ?: ""
private fun JsonObject.number(key: String): Int = (this[key] as? JsonPrimitive)?.intOrNull ?: text(key).toIntOrNull() ?: 0
private fun JsonObject.flag(key: String): Boolean = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false
private fun JsonObject.list(key: String): List<JsonObject> = (this[key] as? JsonArray)?.map { it.jsonObject } ?: emptyList()
private fun JsonObject.setting(key: String): String = (this["settings"] as? JsonObject)?.get(key)?.let { (it as? JsonObject)?.text("value") } ?: ""
private fun amount(text: String): Double = text.trim().toDoubleOrNull() ?: 0.0
private fun money(value: Double): String = String.format(Locale.ROOT, "%.2f", value)
private fun badRequest(code: String, message: String): Nothing = throw HttpError(400, code, message)

/** A coupon as WooCommerce lists it; usage_count grows with each order that uses it. */
@Serializable
class StubCoupon(
    val id: Int,
    val code: String,
    val amount: String,
    @SerialName("discount_type") val discountType: String,
    val description: String = "",
    @SerialName("date_expires") val dateExpires: String? = null,
    @SerialName("usage_count") var usageCount: Int = 0,
    @SerialName("individual_use") val individualUse: Boolean = false,
    @SerialName("product_ids") val productIds: List<Int> = emptyList(),
    @SerialName("excluded_product_ids") val excludedProductIds: List<Int> = emptyList(),
    @SerialName("usage_limit") val usageLimit: Int? = null,
    @SerialName("free_shipping") val freeShipping: Boolean = false,
    @SerialName("product_categories") val productCategories: List<Int> = emptyList(),
    @SerialName("excluded_product_categories") val excludedProductCategories: List<Int> = emptyList(),
    @SerialName("exclude_sale_items") val excludeSaleItems: Boolean = false,
    @SerialName("minimum_amount") val minimumAmount: String = "0.00",
    @SerialName("maximum_amount") val maximumAmount: String = "0.00",
)

/** One product line of an order: subtotal before coupons, total after them. */
class OrderLine(
    val id: Int,
    val productId: Int,
    val variationId: Int,
    val name: String,
    val quantity: Int,
    val price: Double,
    val subtotal: Double,
    var total: Double = subtotal,
    val image: String?,
)

/** A placed order, with the totals worked out when it was placed. */
class StubOrder(
    val id: Int,
    val customerId: Int,
    var status: String,
    val dateCreated: String,
    val paymentMethod: String,
    val paymentMethodTitle: String,
    val billing: JsonObject,
    val shipping: JsonObject,
    val lines: List<OrderLine>,
    val shippingLine: JsonObject,
    val shippingTotal: Double,
    val coupons: List<Pair<String, Double>>,
    val discountTotal: Double,
    val total: Double,
    val walletPaid: Double,
    val customerNote: String,
    val orderKey: String,
)

/** Coupons, shipping zones, gateways and orders, kept for the server's life. */
class Checkout(private val store: Store) {
    private val seed = store.seed("checkout.json").jsonObject
    val coupons: List<StubCoupon> = ShopServer.json.decodeFromJsonElement(ListSerializer(StubCoupon.serializer()), seed.getValue("coupons"))
    val zones: List<JsonObject> = seed.list("shipping_zones")
    val gateways: List<JsonObject> = seed.list("payment_gateways")
    val orders = mutableListOf<StubOrder>()
    private var nextLineId = 1

    init {
        // Seed orders are placed like new ones, without touching stock, coupons or wallets.
        seed.list("orders").forEach { place(it, store.users.all.getValue(it.number("customer_id")), asSeed = true) }
    }

    fun coupon(code: String): StubCoupon? = coupons.firstOrNull { it.code.equals(code.trim(), ignoreCase = true) }

    fun shippingMethod(instanceId: Int): JsonObject? =
        zones.flatMap { it.list("methods") }.firstOrNull { it.number("instance_id") == instanceId }

    /**
     * Places the order [body] (WooCommerce's create-order shape) for [customer]: prices from the
     * catalog, coupons checked and applied, shipping from the chosen zone method, the wallet part
     * taken from the customer's wallet, stock taken unless the order waits for payment. A seed
     * order also carries its id, status and date.
     */
    fun place(body: JsonObject, customer: StubUser, asSeed: Boolean = false): StubOrder {
        val catalog = store.catalog
        val items = body.list("line_items").ifEmpty { badRequest("woocommerce_rest_required_line_items", "An order needs at least one line item.") }
        val lines = items.map { item ->
            val productId = item.number("product_id")
            val variationId = item.number("variation_id")
            val quantity = item.number("quantity")
            if (quantity < 1) badRequest("woocommerce_rest_invalid_quantity", "Quantity must be at least 1.")
            val product = catalog.product(productId)
                ?: badRequest("woocommerce_rest_invalid_product_id", "Product ID $productId is invalid.")
            val variation = if (variationId != 0) {
                catalog.variation(productId, variationId)
                    ?: badRequest("woocommerce_rest_invalid_variation_id", "Variation ID $variationId is invalid.")
            } else null
            val options = variation?.list("attributes")?.joinToString(", ") { it.text("option") }
            val price = amount((variation ?: product).text("price"))
            OrderLine(
                id = nextLineId++,
                productId = productId,
                variationId = variationId,
                name = product.text("name") + (options?.let { " - $it" } ?: ""),
                quantity = quantity,
                price = price,
                subtotal = price * quantity,
                image = (variation?.get("image") as? JsonObject)?.text("src")
                    ?: product.list("images").firstOrNull()?.text("src"),
            )
        }
        val subtotal = lines.sumOf { it.subtotal }

        val applied = body.list("coupon_lines").map { line ->
            val coupon = coupon(line.text("code"))
                ?: badRequest("woocommerce_rest_invalid_coupon", "Coupon \"${line.text("code")}\" does not exist!")
            if (!asSeed) checkCoupon(coupon, subtotal, body.list("coupon_lines").size)
            coupon
        }
        val coupons = applied.map { it.code to discount(it, lines) }
        val discountTotal = coupons.sumOf { it.second }.coerceAtMost(subtotal)
        // Each line's total takes its share of the discount.
        if (subtotal > 0) lines.forEach { it.total = it.subtotal - discountTotal * it.subtotal / subtotal }

        val shippingRequest = body.list("shipping_lines").firstOrNull()
            ?: badRequest("woocommerce_rest_invalid_shipping_method", "A shipping method is required.")
        val method = shippingMethod(shippingRequest.number("instance_id"))?.takeIf { it.flag("enabled") }
            ?: badRequest("woocommerce_rest_invalid_shipping_method", "Shipping method ${shippingRequest.text("instance_id")} is not available.")
        val shippingTotal = when (method.text("method_id")) {
            "free_shipping" -> {
                val requires = method.setting("requires")
                val byCoupon = applied.any { it.freeShipping }
                val byAmount = subtotal - discountTotal >= amount(method.setting("min_amount"))
                val ok = when (requires) {
                    "coupon" -> byCoupon
                    "min_amount" -> byAmount
                    "either" -> byCoupon || byAmount
                    "both" -> byCoupon && byAmount
                    else -> true
                }
                if (!ok) badRequest("woocommerce_rest_invalid_shipping_method", "${method.text("title")} is not available for this order.")
                0.0
            }
            else -> amount(method.setting("cost"))
        }
        val total = subtotal - discountTotal + shippingTotal

        val walletPaid = amount(body.list("meta_data").firstOrNull { it.text("key") == "wallet_paid" }?.text("value") ?: "")
        if (walletPaid < 0 || walletPaid > total + 0.001) badRequest("woocommerce_rest_invalid_wallet_amount", "The wallet part must be between 0 and the order total.")

        val gatewayId = body.text("payment_method")
        val gateway = gateways.firstOrNull { it.text("id") == gatewayId }
        // Unlike WooCommerce's REST API, a new order here never takes the request's status or
        // set_paid. WooCommerce gives a new order the status sent, or pending when none is sent,
        // and set_paid marks it paid. Here the status comes only from the wallet part and the
        // gateway.
        val status = when {
            asSeed -> body.text("status")
            total - walletPaid < 0.005 -> "processing"
            gatewayId == "bacs" -> "on-hold"
            gatewayId == "cod" -> "processing"
            else -> "pending"
        }
        val address = (body["billing"] as? JsonObject) ?: customer.billing
        val id = if (asSeed) body.number("id") else (orders.maxOfOrNull { it.id } ?: 1000) + 1
        if (!asSeed) {
            // Every line is checked before the wallet or any stock changes, so a refused order changes neither.
            if (status != "pending") lines.forEach { catalog.checkStock(it.productId, it.variationId, it.quantity) }
            if (walletPaid > 0) store.users.addWalletTransaction(customer, "debit", walletPaid, "For order #$id")
            if (status != "pending") lines.forEach {
                catalog.takeStock(it.productId, it.variationId, it.quantity)
                catalog.recordSale(it.productId, it.quantity)
            }
            applied.forEach { it.usageCount++ }
        }
        val order = StubOrder(
            id = id,
            customerId = customer.id,
            status = status,
            dateCreated = if (asSeed) body.text("date_created") else DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(LocalDateTime.now().withNano(0)),
            paymentMethod = gatewayId,
            paymentMethodTitle = gateway?.text("title") ?: body.text("payment_method_title"),
            billing = address,
            shipping = (body["shipping"] as? JsonObject) ?: customer.shipping,
            lines = lines,
            shippingLine = buildJsonObject {
                put("id", nextLineId++)
                put("method_title", method.text("title"))
                put("method_id", method.text("method_id"))
                put("instance_id", method.text("instance_id"))
                put("total", money(shippingTotal))
            },
            shippingTotal = shippingTotal,
            coupons = coupons,
            discountTotal = discountTotal,
            total = total,
            walletPaid = walletPaid,
            customerNote = body.text("customer_note"),
            orderKey = "wc_order_" + UUID.randomUUID().toString().replace("-", "").take(13),
        )
        orders += order
        return order
    }

    /** WooCommerce's checks of a coupon on an order with [subtotal] and [couponCount] coupons. */
    private fun checkCoupon(coupon: StubCoupon, subtotal: Double, couponCount: Int) {
        val code = "woocommerce_rest_invalid_coupon"
        coupon.dateExpires?.let { if (LocalDateTime.parse(it.take(19)).isBefore(LocalDateTime.now())) badRequest(code, "This coupon has expired.") }
        coupon.usageLimit?.let { if (coupon.usageCount >= it) badRequest(code, "Coupon usage limit has been reached.") }
        val min = amount(coupon.minimumAmount)
        if (min > 0 && subtotal < min) badRequest(code, "The minimum spend for this coupon is ${money(min)}.")
        val max = amount(coupon.maximumAmount)
        if (max > 0 && subtotal > max) badRequest(code, "The maximum spend for this coupon is ${money(max)}.")
        if (coupon.individualUse && couponCount > 1) badRequest(code, "Sorry, coupon \"${coupon.code}\" has already been applied and cannot be used in conjunction with other coupons.")
    }

    /** What [coupon] takes off: a percentage or a fixed sum per eligible line, or a fixed sum off the cart. */
    private fun discount(coupon: StubCoupon, lines: List<OrderLine>): Double {
        // Only product ids decide which lines a coupon covers. The category lists and
        // exclude_sale_items are read from the seed but never applied here, whereas WooCommerce
        // also limits a coupon by them.
        val eligible = lines.filter { line ->
            (coupon.productIds.isEmpty() || line.productId in coupon.productIds || line.variationId in coupon.productIds) &&
                line.productId !in coupon.excludedProductIds && line.variationId !in coupon.excludedProductIds
        }
        val value = amount(coupon.amount)
        return when (coupon.discountType) {
            "percent" -> eligible.sumOf { it.subtotal * value / 100 }
            "fixed_product" -> eligible.sumOf { minOf(it.subtotal, value * it.quantity) }
            else -> minOf(value, eligible.sumOf { it.subtotal })
        }
    }
}

val Store.checkout: Checkout get() = area("checkout") { Checkout(this) }

/** An order in WooCommerce's REST shape. */
private fun StubOrder.toJson(baseUrl: String): JsonObject = buildJsonObject {
    put("id", id)
    put("number", id.toString())
    put("order_key", orderKey)
    put("status", status)
    // The currency is fixed, and a currency sent in the request is ignored. WooCommerce keeps the
    // currency given when the order is created, or else the shop's own.
    put("currency", "AED")
    put("date_created", dateCreated)
    put("discount_total", money(discountTotal))
    put("shipping_total", money(shippingTotal))
    put("total", money(total))
    // No tax is ever worked out in this stub, so the total has none in it. WooCommerce adds tax
    // when the shop's tax settings call for it.
    put("total_tax", "0.00")
    put("customer_id", customerId)
    put("customer_note", customerNote)
    put("billing", billing)
    put("shipping", shipping)
    put("payment_method", paymentMethod)
    put("payment_method_title", paymentMethodTitle)
    put("set_paid", false)
    put("payment_url", "${baseUrl}checkout/order-pay/$id/?pay_for_order=true&key=$orderKey")
    putJsonArray("line_items") {
        lines.forEach { line ->
            add(buildJsonObject {
                put("id", line.id)
                put("name", line.name)
                put("product_id", line.productId)
                put("variation_id", line.variationId)
                put("quantity", line.quantity)
                put("subtotal", money(line.subtotal))
                put("total", money(line.total))
                put("price", line.price)
                // The image id given here is the product id, not the image's own id as WooCommerce
                // gives it.
                put("image", line.image?.let { buildJsonObject { put("id", line.productId); put("src", it) } } ?: JsonNull)
            })
        }
    }
    putJsonArray("shipping_lines") { add(shippingLine) }
    putJsonArray("coupon_lines") {
        coupons.forEach { (code, discount) -> add(buildJsonObject { put("code", code); put("discount", money(discount)) }) }
    }
    putJsonArray("meta_data") {
        if (walletPaid > 0) add(buildJsonObject { put("key", "wallet_paid"); put("value", money(walletPaid)) })
    }
}

fun ShopServer.installOrderRoutes() {
    // The checkout area is read on first use, so a server start does not load its seed.
    val checkout: () -> Checkout = { store.checkout }
    fun ownOrder(call: Call): StubOrder {
        val user = store.users.requireUser(call)
        return checkout().orders.firstOrNull { it.id == call.pathInt("id") && it.customerId == user.id }
            ?: throw HttpError(404, "woocommerce_rest_shop_order_invalid_id", "Invalid ID.")
    }

    post("wp-json/wc/v3/orders") { call ->
        val order = checkout().place(call.jsonObject, store.users.requireUser(call))
        json(order.toJson(baseUrl), status = 201)
    }
    get("wp-json/wc/v3/orders") { call ->
        val user = store.users.requireUser(call)
        val statuses = call.queryAll("status").filter { it != "any" }
        // Only the order parameter is read. The list always sorts by date and then id, and orderby
        // is ignored, while WooCommerce sorts by the orderby asked for.
        val orders = checkout().orders
            .filter { it.customerId == user.id && (statuses.isEmpty() || it.status in statuses) }
            .sortedWith(compareBy<StubOrder>({ it.dateCreated }, { it.id }))
            .let { if ((call.query("order") ?: "desc").lowercase() == "asc") it else it.reversed() }
        paged(call, orders.map { it.toJson(baseUrl) })
    }
    get("wp-json/wc/v3/orders/{id}") { call -> json(ownOrder(call).toJson(baseUrl)) }
    get("checkout/order-pay/{id}") { call ->
        val order = checkout().orders.firstOrNull { it.id == call.pathInt("id") }
            ?: throw HttpError(404, "not_found", "No such order.")
        // The way back to the app, as a payment page hands it on: a link with the app's scheme.
        val returnLink = "${BuildConfig.PAYMENT_RETURN_SCHEME}://payment?status=${order.status}&order_id=${order.id}"
        // The key in the payment link is never checked, since the order is found by id alone.
        // WooCommerce's pay page refuses an order key that does not match.
        val page = "<!doctype html><html><body><h1>Order #${order.id}</h1>" +
            "<p>Total due: ${money(order.total - order.walletPaid)}. This payment page is a stand-in: it takes no payment, " +
            "the order stays ${order.status}.</p><p><a href=\"$returnLink\">Return to the app</a>: $returnLink</p></body></html>"
        Reply(200, page.toByteArray(), contentType = "text/html; charset=UTF-8")
    }

    get("wp-json/wc/v3/coupons") { call ->
        val code = call.query("code")
        // The coupon, shipping-zone and gateway lists ask for no sign-in. WooCommerce lets only
        // users with shop-management rights read coupons, shipping zones and payment gateways.
        paged(call, checkout().coupons.filter { code == null || it.code.equals(code, ignoreCase = true) }
            .map { ShopServer.json.encodeToJsonElement(StubCoupon.serializer(), it) })
    }
    get("wp-json/wc/v3/shipping/zones/{id}/methods") { call ->
        val zone = checkout().zones.firstOrNull { it.number("id") == call.pathInt("id") }
            ?: throw HttpError(404, "woocommerce_rest_shipping_zone_invalid", "Invalid resource id.")
        json(JsonArray(zone.list("methods")))
    }
    get("wp-json/wc/v3/payment_gateways") { _ -> json(JsonArray(checkout().gateways)) }
}
