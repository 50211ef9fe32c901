/*
 * Stands in for the shop's WordPress/WooCommerce site (WooCommerce REST v3, the Digits sign-in
 * plugin and the site's app-config endpoints): a small HTTP server on the JDK's HttpServer with
 * an in-memory store seeded from the JSON files on the classpath under stubdata/ (stubs/server/data).
 * Tests start it in-process with ShopServer.start() on a free port; main() starts it on 127.0.0.1.
 */
package com.caltatia.stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** One request: its path parameters, query (repeated names kept), headers and body. */
class Call(
    val method: String,
    val path: String,
    val pathParams: Map<String, String>,
    val query: Map<String, List<String>>,
    private val headers: Map<String, List<String>>,
    val body: String,
    private val contentType: String?,
) {
    /** Form fields of an application/x-www-form-urlencoded body. */
    val form: Map<String, List<String>> by lazy {
        if (contentType?.startsWith("application/x-www-form-urlencoded") == true) parseQuery(body) else emptyMap()
    }

    /** The JSON body, or JsonNull when there is none or it is not JSON. */
    val json: JsonElement by lazy {
        // A body that fails to parse counts as no body, whatever its content type. WordPress
        // parses JSON only under a JSON content type, and then answers bad JSON with a 400
        // rest_invalid_json error.
        if (body.isBlank()) JsonNull else runCatching { ShopServer.json.parseToJsonElement(body) }.getOrDefault(JsonNull)
    }

    /** The JSON body as an object (empty when it is not one). */
    val jsonObject: JsonObject get() = json as? JsonObject ?: JsonObject(emptyMap())

    fun path(name: String): String = pathParams.getValue(name)
    fun pathInt(name: String): Int = path(name).toIntOrNull() ?: throw HttpError(404, "rest_no_route", "No route was found matching the URL and request method.")

    /** A query parameter (also under "name[]"). */
    fun query(name: String): String? = queryAll(name).firstOrNull()

    /** All values of a query parameter, under "name" and "name[]", comma lists split. */
    fun queryAll(name: String): List<String> =
        ((query[name] ?: emptyList()) + (query["$name[]"] ?: emptyList()))
            .flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }

    fun queryInt(name: String): Int? = query(name)?.toIntOrNull()

    /** A parameter from the query, the form body or a top-level JSON body field, in that order. */
    fun param(name: String): String? =
        query(name) ?: form[name]?.firstOrNull() ?: (jsonObject[name] as? JsonPrimitive)?.contentOrNull

    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()

    /** The token of an "Authorization: Bearer <token>" header. */
    val bearer: String? get() = header("Authorization")?.takeIf { it.startsWith("Bearer ", true) }?.substring(7)?.trim()?.ifEmpty { null }
}

/** What a handler answers. */
class Reply(
    val status: Int,
    val body: ByteArray,
    val contentType: String = "application/json; charset=UTF-8",
    val headers: Map<String, String> = emptyMap(),
)

/** Thrown by a handler to answer with a WordPress-style error. */
class HttpError(val status: Int, val code: String, message: String) : RuntimeException(message)

typealias Handler = (Call) -> Reply

/** A JSON reply. */
fun json(body: JsonElement, status: Int = 200, headers: Map<String, String> = emptyMap()): Reply =
    Reply(status, ShopServer.json.encodeToString(JsonElement.serializer(), body).toByteArray(), headers = headers)

/** A JSON reply of any serializable value. */
inline fun <reified T> jsonOf(value: T, status: Int = 200): Reply = json(ShopServer.json.encodeToJsonElement(value), status)

/** WordPress error body {"code","message","data":{"status"}}. */
fun wpError(status: Int, code: String, message: String): Reply = json(
    buildJsonObject {
        put("code", code)
        put("message", message)
        putJsonObject("data") { put("status", status) }
    },
    status,
)

/**
 * One page of [items] as WordPress pages lists: page/per_page from the query (defaults 1 and
 * [defaultPerPage], per_page at most 100), with X-WP-Total and X-WP-TotalPages headers.
 */
fun paged(call: Call, items: List<JsonElement>, defaultPerPage: Int = 10): Reply {
    // Out-of-range values are clamped here, so per_page of 500 gives pages of 100 and page 0 gives
    // page 1. WordPress instead refuses them with a 400 rest_invalid_param error.
    val perPage = (call.queryInt("per_page") ?: defaultPerPage).coerceIn(1, 100)
    val page = (call.queryInt("page") ?: 1).coerceAtLeast(1)
    val totalPages = (items.size + perPage - 1) / perPage
    val from = ((page - 1).toLong() * perPage).coerceAtMost(items.size.toLong()).toInt()
    val slice = items.subList(from, (from + perPage).coerceAtMost(items.size))
    return json(JsonArray(slice), headers = mapOf("X-WP-Total" to "${items.size}", "X-WP-TotalPages" to "$totalPages"))
}

/**
 * The in-memory store: seed files read from stubdata/ on the classpath (with "{{base}}" replaced
 * by the server's base URL) and each area's state, kept for the server's life.
 */
class Store(val baseUrl: String) {
    private val areas = ConcurrentHashMap<String, Any>()

    /** The seed file stubdata/[name] as JSON. */
    fun seed(name: String): JsonElement {
        val text = Store::class.java.classLoader.getResourceAsStream("stubdata/$name")?.use { it.readBytes().decodeToString() }
            ?: error("missing seed stubdata/$name")
        return ShopServer.json.parseToJsonElement(text.replace("{{base}}", baseUrl))
    }

    /** The state an area keeps, made by [init] on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> area(key: String, init: () -> T): T = areas.getOrPut(key) { init() } as T

    /** The catalog: categories, brands, attributes and products (with variations and stock). */
    val catalog: Catalog by lazy { Catalog(this) }
}

class ShopServer private constructor(private val http: HttpServer, private val executor: ExecutorService) {
    private class Route(val method: String, val segments: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()
    private val lock = Any()

    val port: Int get() = http.address.port

    /** "http://127.0.0.1:<port>/". */
    val baseUrl: String = "http://127.0.0.1:${http.address.port}/"

    val store = Store(baseUrl)

    /** Adds a route; [pattern] is a path without leading slash, "{name}" segments are path parameters. */
    fun route(method: String, pattern: String, handler: Handler) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    fun get(pattern: String, handler: Handler) = route("GET", pattern, handler)
    fun post(pattern: String, handler: Handler) = route("POST", pattern, handler)
    fun put(pattern: String, handler: Handler) = route("PUT", pattern, handler)
    fun delete(pattern: String, handler: Handler) = route("DELETE", pattern, handler)

    /** The route groups. Each area adds one line here, e.g. `installUserRoutes()`. */
    private fun installRoutes() {
        installImageRoutes()
        installCatalogRoutes()
        installUserRoutes()
        installCartRoutes()
        installOrderRoutes()
        installConfigRoutes()
    }

    private fun installImageRoutes() {
        get("images/{name}") { call ->
            val bytes = ShopServer::class.java.classLoader.getResourceAsStream("stubdata/images/${call.path("name")}")?.use { it.readBytes() }
                ?: throw HttpError(404, "not_found", "No such image.")
            // Every image is sent as image/png whatever the file holds. A real web server sends
            // the type of the actual file.
            Reply(200, bytes, contentType = "image/png")
        }
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: HttpError) {
            wpError(e.status, e.code, e.message ?: "")
        } catch (e: Throwable) {
            e.printStackTrace()
            wpError(500, "internal_server_error", e.toString())
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        val length = if (reply.body.isEmpty()) -1L else reply.body.size.toLong()
        exchange.sendResponseHeaders(reply.status, length)
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath.trim('/')
        val segments = path.split('/').map { URLDecoder.decode(it, Charsets.UTF_8) }
        var best: Pair<Route, Map<String, String>>? = null
        var bestLiterals = -1
        for (route in routes) {
            if (route.method != method || route.segments.size != segments.size) continue
            val params = mutableMapOf<String, String>()
            var literals = 0
            val matches = route.segments.indices.all { i ->
                val seg = route.segments[i]
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    params[seg.substring(1, seg.length - 1)] = segments[i]; true
                } else (seg == segments[i]).also { if (it) literals++ }
            }
            if (matches && literals > bestLiterals) {
                best = route to params; bestLiterals = literals
            }
        }
        val (route, params) = best ?: return wpError(404, "rest_no_route", "No route was found matching the URL and request method.")
        val call = Call(
            method = method,
            path = path,
            pathParams = params,
            query = parseQuery(exchange.requestURI.rawQuery ?: ""),
            headers = exchange.requestHeaders,
            body = exchange.requestBody.use { it.readBytes().decodeToString() },
            contentType = exchange.requestHeaders.getFirst("Content-Type"),
        )
        // One request at a time: the handlers share the store.
        return synchronized(lock) { route.handler(call) }
    }

    fun close() {
        http.stop(0)
        executor.shutdownNow()
    }

    companion object {
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = true }

        /** Starts the server on 127.0.0.1:[port] (0 = a free port). */
        fun start(port: Int = 0): ShopServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val executor = Executors.newFixedThreadPool(4)
            http.executor = executor
            val server = ShopServer(http, executor)
            server.installRoutes()
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }
    }
}

internal fun parseQuery(raw: String): Map<String, List<String>> =
    raw.split('&').filter { it.isNotEmpty() }.map {
        val i = it.indexOf('=')
        val k = if (i < 0) it else it.substring(0, i)
        val v = if (i < 0) "" else it.substring(i + 1)
        URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
    }.groupBy({ it.first }, { it.second })

/** Starts the server on 127.0.0.1, port from the first argument or -Dstub.port (default 8080). */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("stub.port")?.toIntOrNull() ?: 8080
    val server = ShopServer.start(port)
    println("Stub shop server at ${server.baseUrl}")
    Runtime.getRuntime().addShutdownHook(Thread { server.close() })
    Thread.currentThread().join()
}
