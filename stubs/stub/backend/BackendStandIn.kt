/*
 * Stand-in for the app's backend REST server, which can't be had here: a small HTTP server on a
 * loopback port that keeps its state in memory, seeded from /stub/backend/seed.json, and answers
 * the app's Retrofit calls (the *Api.kt files) in the JSON shapes the app's models read, wrapped
 * in the BaseResponse envelope. This file holds the server, the one routing table and the
 * envelope; the handlers live in Catalogue.kt, Shopping.kt, Identity.kt, Details.kt, Cart.kt,
 * Offers.kt, Account.kt, Checkout.kt, Orders.kt, Dashboard.kt, Registration.kt, PasswordReset.kt, Shortages.kt, ShopLocation.kt and Support.kt. The card payment page (CardPayments.kt) runs beside it on a port of its own.
 */
package stub.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendStandIn private constructor(seed: JsonObject) {

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)
    private val log = CopyOnWriteArrayList<String>()

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Every request seen, as "METHOD /path" (no query), in arrival order. */
    val requests: List<String> get() = log.toList()

    private val state = State(seed) { baseUrl }
    private val identity = Identity(state)
    private val catalogue = Catalogue(state)
    private val shopping = Shopping(state, catalogue)
    private val details = Details(state, catalogue)
    private val cart = Cart(state, catalogue, shopping)
    private val offers = Offers(state)
    private val account = Account(state)
    private val checkout: Checkout = Checkout(state, cart, account) { cardPayments.baseUrl }
    private val cardPayments: CardPayments = CardPayments(state, checkout)
    private val orders = Orders(state, catalogue, shopping, account)
    private val dashboard = Dashboard(state, catalogue)
    private val registration = Registration(state)
    private val passwordReset = PasswordReset(state)
    private val shortages = Shortages(state, catalogue)
    private val support = Support(state, orders, registration.uploads)
    private val shopLocation = ShopLocation()

    /** method, path pattern ({name} matches one segment), whether a logged-in shopper is needed. */
    private val routes: List<Route> = listOf(
        // start: configuration, lookups, country
        Route("GET", "/api/aggregate/configurations/v1", false, shopping::configuration),
        Route("GET", "/api/catalog/lookups/v1", false, catalogue::lookups),
        Route("GET", "/api/ordering/lookups/v1", false, shopping::orderingLookups),
        Route("GET", "/api/payment/payment_methods/v1/my_payment_methods", true, shopping::paymentMethods),
        Route("GET", "/json/", false, shopping::geolocation),
        // identity
        Route("POST", "/api/identity/shopper/v1/login", false, identity::login),
        Route("POST", "/api/identity/account/v1/refresh_token", false, identity::refresh),
        Route("POST", "/api/identity/account/v1/logout", false, identity::logout),
        Route("GET", "/api/ordering/shops/v2/my_shop", true, shopping::myShop),
        // shopper's state
        Route("GET", "/api/ordering/orders/v1/my_round_orders_amount", true, shopping::roundOrdersAmount),
        Route("GET", "/api/aggregate/carts/v1/my_cart", true, shopping::myCart),
        Route("PUT", "/api/aggregate/carts/v1/my_cart", true, shopping::saveMyCart),
        // home tab: ads, catalogue, bundles, suppliers
        Route("GET", "/api/ad/advertisements/v2", false, shopping::ads),
        Route("PUT", "/api/ad/advertisements/v1/clicks_count/{id}", false, shopping::adClicked),
        Route("GET", "/api/catalog/items/v2", false, catalogue::shopperItems),
        Route("GET", "/api/catalog/items/v1/{id}", false, catalogue::itemDetails),
        Route("POST", "/api/catalog/items/v1/get_supplier_items", false, catalogue::supplierItems),
        Route("GET", "/api/catalog/bundles/v1", false, catalogue::bundles),
        Route("GET", "/api/catalog/bundles/v1/{id}", false, catalogue::bundleDetails),
        Route("GET", "/api/ordering/suppliers/v1", false, catalogue::suppliers),
        Route("GET", "/api/ordering/suppliers/v1/{id}", false, catalogue::supplierDetails),
        // cart tab: order summary, promotion, the check before checkout, replacements
        Route("PUT", "/api/aggregate/carts/v1/my_cart/order_summary", true, cart::putMyCartAndGetOrderSummary),
        Route("GET", "/api/ordering/promotions/v1/my_promotion", true, cart::myPromotion),
        Route("POST", "/api/aggregate/orders/v2/validate", true, cart::validate),
        Route("POST", "/api/catalog/supplier_items/v1/get_supplier_items_replacements", true, cart::replacements),
        // checkout: credit balance, vouchers, order summary, delivery times, placing an order, changing its payment method
        Route("GET", "/api/ordering/promotions/v1/my_vouchers", true, checkout::myVouchers),
        Route("GET", "/api/ordering/promotions/v1/validate_voucher", true, checkout::validateVoucher),
        Route("POST", "/api/aggregate/orders/v1/order_summary", true, checkout::orderSummary),
        Route("GET", "/api/ordering/orders/v1/delivery_time", true, checkout::deliveryTime),
        Route("POST", "/api/aggregate/orders/v1", true, checkout::placeOrder),
        Route("PUT", "/api/aggregate/orders/v1/change_payment_method/{id}", true, checkout::changePaymentMethod),
        // orders: history (paged), details, cancel, items for reordering (the orders summary is the dashboard's)
        Route("GET", "/api/ordering/orders/v3", true, orders::history),
        Route("GET", "/api/ordering/orders/v4/{id}", true, orders::details),
        Route("PUT", "/api/ordering/orders/v2/{order_id}/cancel", true, orders::cancel),
        Route("GET", "/api/aggregate/orders/v1/{order_id}/items_for_reordering", true, orders::itemsForReordering),
        // notifications
        Route("GET", "/api/notifications/v1/notifications", true, shopping::notifications),
        Route("POST", "/api/notifications/v1/register_for_push", true, shopping::registerForPush),
        Route("POST", "/api/notifications/v1/unregister_from_push_provider", true, shopping::unregisterFromPush),
        // item details: notify-me (details, similar, alternative and promoted items and bundle details are the catalogue's)
        Route("POST", "/api/shortage/items_notifications_requests/v1", true, details::notifyMe),
        // offers tab: the shopper's promotions
        Route("GET", "/api/ordering/promotions/v1/my_promotions", true, offers::myPromotions),
        // account: change password, the digital wallet's balance and history (the shop's profile is my_shop)
        Route("PUT", "/api/identity/account/v1/change_password", true, account::changePassword),
        Route("GET", "/api/payment/digital_wallet/v1/balance", true, account::balance),
        Route("GET", "/api/payment/digital_wallet/v2/history", true, account::history),
        // support and orders by files: return requests, file upload, order requests and their list
        Route("POST", "/api/ordering/return_requests/v1", true, support::returnRequest),
        Route("POST", "/api/ordering/document/v1", true, registration.upload("document")),
        Route("POST", "/api/ordering/orders_requests/v1", true, support::createOrderRequest),
        Route("GET", "/api/ordering/orders_requests/v1", true, support::orderRequestList),
        // dashboard: the orders summary of a month, the most bought items
        Route("GET", "/api/ordering/orders/v1/my_orders_summary", true, dashboard::myOrdersSummary),
        Route("GET", "/api/aggregate/orders/v1/my_most_bought_items", true, dashboard::myMostBoughtItems),
        // registration (governorates and regions are the ordering lookups), its documents, file upload, forgot password
        Route("POST", "/api/aggregate/shop/v1", false, registration::register),
        Route("GET", "/api/ordering/verification_info/v1", true, registration::verificationInfo),
        Route("PUT", "/api/ordering/verification_info/v1", true, registration::sendVerificationInfo),
        Route("POST", "/api/ordering/image/v1/upload", true, registration.upload("file")),
        Route("GET", "/uploads/{code}", false, registration::uploaded),
        Route("POST", "/api/identity/account/v2/send_reset_password_otp", false, passwordReset::sendOtp),
        Route("GET", "/api/identity/account/v1/is_valid_reset_password_otp", false, passwordReset::checkOtp),
        Route("PUT", "/api/identity/account/v1/reset_password_with_otp", false, passwordReset::reset),
        // shortage list: the shopper's list, add, edit, delete, and putting entries in the cart
        Route("GET", "/api/aggregate/shortage_list/v1/my_list", true, shortages::myList),
        Route("POST", "/api/shortage/shortage_list/v1/my_list", true, shortages::add),
        Route("PUT", "/api/shortage/shortage_list/v1/my_list", true, shortages::edit),
        Route("DELETE", "/api/shortage/shortage_list/v1/my_list", true, shortages::delete),
        Route("PUT", "/api/aggregate/shortage_list/v1/add_to_cart", true, shortages::addToCart),
        // location: the shop's coordinates from the map screen (my_shop answers them)
        Route("PUT", "/api/ordering/shops/v1/location", true, shopLocation::putLocation),
        // pictures named by the image urls in the answers
        Route("GET", "/images/{name}", false, catalogue::image),
    )

    /** Item ids each shopper (by user id) asked to be told about when available again. */
    val notifyMeRequests: Map<String, Set<String>> get() = synchronized(state) { details.notifyRequests.mapValues { it.value.toSet() } }

    /** The push tokens each shopper (by user id) has registered and not unregistered. */
    val pushTokens: Map<String, Set<String>> get() = synchronized(state) { state.shoppers.associate { it.userId to it.pushTokens.toSet() } }

    /** What a supplier's stock sync does: sets the stock of its offer of an item. */
    fun syncStock(itemId: String, supplierId: Int, quantity: Int) = synchronized(state) { details.syncStock(itemId, supplierId, quantity) }

    /** The orders of the shopper [userId] (seeded and placed), as stored. */
    fun orders(userId: String): List<JsonObject> = synchronized(state) { state.shoppers.first { it.userId == userId }.orders.map { it.deepCopy() } }

    /** What a supplier's order handling does: moves the order [orderId] on to [status] (Confirmed, OutForDelivery, Delivered...). */
    fun setOrderStatus(orderId: Int, status: String) = synchronized(state) { orders.setStatus(orderId, status) }

    /** The stored cart of the shopper [userId]: item id and supplier id to quantity, and bundle id to quantity. */
    fun cart(userId: String): Pair<Map<Pair<String, Int>, Int>, Map<Int, Int>> =
        synchronized(state) { state.shoppers.first { it.userId == userId }.let { it.cartItems.toMap() to it.cartBundles.toMap() } }

    /** The wallet balance of the shopper [userId]; setting it is what a payment elsewhere does. */
    fun walletBalance(userId: String): Double = synchronized(state) { account.balanceOf(userId) }
    fun setWalletBalance(userId: String, balance: Double) = synchronized(state) {
        account.record(userId, balance - account.balanceOf(userId), "Payment elsewhere")
    }

    /** Return requests as stored: complaint number, order and shipment ids, items (item_line_id, quantity, reason). */
    val returnRequests: List<JsonObject> get() = synchronized(state) { support.returnRequests.map { it.deepCopy() } }

    /** The order requests of the shopper [userId] as stored (id, files_codes, status...), in sending order. */
    fun orderRequests(userId: String): List<JsonObject> = synchronized(state) { support.orderRequests[userId].orEmpty().map { it.deepCopy() } }

    /** The reset codes sent and not used yet, by phone number, as the SMS would carry them. */
    val sentOtps: Map<String, String> get() = synchronized(state) { passwordReset.otps.toMap() }

    /** Uploaded files by code: file name and bytes. */
    val uploads: Map<String, Pair<String, ByteArray>> get() = synchronized(state) { registration.uploads.mapValues { it.value.name to it.value.bytes } }

    /** A shop's documents (shop id to each document's id, value, file code and status), or none. */
    fun documents(shopId: String): List<Map<String, String?>> = synchronized(state) {
        registration.documents[shopId].orEmpty().map { mapOf("id" to it.str("id"), "value" to it.str("value"), "image_code" to it.obj("image")?.str("image_code"), "verification_status" to it.str("verification_status")) }
    }

    /** The shop id and name of the shopper with [phone], or null when none is registered. */
    fun shopOf(phone: String): Pair<String, String>? = synchronized(state) {
        state.shoppers.firstOrNull { it.phoneNumber == phone }?.shop?.let { it.str("id")!! to it.str("name")!! }
    }

    private fun listen(): BackendStandIn {
        server.executor = executor
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
        server.start()
        cardPayments.start()
        return this
    }

    fun stop() {
        server.stop(0)
        cardPayments.stop()
        executor.shutdownNow()
    }

    private fun serve(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath
        log.add("$method $path")
        val reply = try {
            dispatch(exchange, method, path)
        } catch (e: ApiError) {
            failure(e.status, e.message.orEmpty())
        }
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
    }

    private fun dispatch(exchange: HttpExchange, method: String, path: String): Reply {
        val matches = routes.mapNotNull { route -> route.match(path)?.let { route to it } }
        if (matches.isEmpty()) throw ApiError(404, "No endpoint at $path")
        val (route, vars) = matches.firstOrNull { it.first.method == method }
            ?: throw ApiError(405, "$method is not served at $path")
        val call = Call(
            method = method,
            query = parseQuery(exchange.requestURI.rawQuery),
            headers = exchange.requestHeaders.mapKeys { it.key.lowercase() },
            bodyBytes = exchange.requestBody.readBytes(),
            vars = vars,
            remoteAddress = exchange.remoteAddress.address.hostAddress,
        )
        // One request at a time touches the state, so each handler sees and leaves it whole.
        return synchronized(state) {
            if (route.needsShopper) call.shopper = identity.shopperOf(call) ?: throw ApiError(401, "Not logged in or the token has ended")
            route.handle(call)
        }
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val name = it.substringBefore('=')
            val value = if ('=' in it) it.substringAfter('=') else ""
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }.groupBy({ it.first }, { it.second })

    companion object {
        const val SEED_RESOURCE = "/stub/backend/seed.json"

        /** Starts a stand-in on a free loopback port, with the state of the seed file. */
        @JvmStatic
        fun start(): BackendStandIn {
            val text = BackendStandIn::class.java.getResourceAsStream(SEED_RESOURCE)
                ?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: error("Seed data $SEED_RESOURCE is not on the classpath")
            return BackendStandIn(JsonParser.parseString(text).asJsonObject).listen()
        }
    }
}

/** One routing-table entry. */
internal class Route(
    val method: String,
    pattern: String,
    val needsShopper: Boolean,
    val handle: (Call) -> Reply,
) {
    private val parts = pattern.trim('/').split('/')

    /** The {name} values when the path fits the pattern, else null. */
    fun match(path: String): Map<String, String>? {
        val segments = path.trim('/').split('/')
        if (segments.size != parts.size) return null
        val vars = mutableMapOf<String, String>()
        parts.zip(segments).forEach { (part, segment) ->
            when {
                part.startsWith("{") -> vars[part.trim('{', '}')] = URLDecoder.decode(segment, "UTF-8")
                part != segment -> return null
            }
        }
        return vars
    }
}

/** What a handler gets: the request, and the logged-in shopper when the route needs one. */
internal class Call(
    val method: String,
    val query: Map<String, List<String>>,
    val headers: Map<String, List<String>>,
    val bodyBytes: ByteArray,
    val vars: Map<String, String>,
    val remoteAddress: String,
) {
    val bodyText: String = bodyBytes.toString(Charsets.UTF_8)
    var shopper: ShopperAccount? = null

    fun header(name: String): String? = headers[name.lowercase()]?.firstOrNull()
    fun param(name: String): String? = query[name]?.lastOrNull()?.takeIf { it.isNotBlank() }

    /** A list parameter, sent as repeated names (a=1&a=2) or comma separated. */
    fun params(name: String): List<String> =
        query[name].orEmpty().flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }

    fun intParam(name: String): Int? = param(name)?.let {
        it.toIntOrNull() ?: throw ApiError(400, "$name must be a whole number")
    }

    fun boolParam(name: String): Boolean? = param(name)?.let {
        it.toBooleanStrictOrNull() ?: throw ApiError(400, "$name must be true or false")
    }

    fun intVar(name: String): Int = vars.getValue(name).toIntOrNull() ?: throw ApiError(404, "No such id")

    /** The JSON body; a form-encoded body is read as an object of its fields. */
    fun body(): JsonElement {
        if (header("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
            return JsonObject().apply {
                bodyText.split('&').filter { it.contains('=') }.forEach {
                    addProperty(URLDecoder.decode(it.substringBefore('='), "UTF-8"), URLDecoder.decode(it.substringAfter('='), "UTF-8"))
                }
            }
        }
        return try {
            JsonParser.parseString(bodyText)
        } catch (e: Exception) {
            throw ApiError(400, "The body is not JSON")
        }
    }

    fun bodyObject(): JsonObject = body().takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError(400, "The body must be a JSON object")
}

internal class Reply(
    val status: Int,
    val body: ByteArray,
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap(),
)

/** A request that can't be answered with data: becomes an HTTP status with an error envelope. */
internal class ApiError(val status: Int, message: String) : RuntimeException(message)

internal val gson = GsonBuilder().serializeNulls().create()

/**
 * BaseResponse: data, error_code (0 on success), error_details, error_msg, expiration,
 * persistence, total_seconds. The stand-in asks for no caching, so expiration and persistence
 * say "not kept".
 */
internal fun envelope(data: Any?, errorCode: Int, errorMsg: String?): JsonObject = JsonObject().apply {
    add("data", gson.toJsonTree(data))
    addProperty("error_code", errorCode)
    add("error_details", null)
    addProperty("error_msg", errorMsg)
    add("expiration", json("duration" to 0, "is_allowed" to false, "is_session_expiry" to false, "method" to 0, "mode" to 0))
    add("persistence", json("is_encrypted" to false, "scope" to 0))
    addProperty("total_seconds", 0)
}

internal fun ok(data: Any?): Reply = Reply(200, gson.toJson(envelope(data, 0, null)).toByteArray())

/**
 * A request the server understood but refuses (wrong password, stock too low...): HTTP 200 with
 * a non-zero error_code, which the app's CatchingResponseUseCase shows as error_msg.
 */
internal fun refused(code: Int, message: String): Reply = Reply(200, gson.toJson(envelope(null, code, message)).toByteArray())

internal fun failure(status: Int, message: String): Reply = Reply(
    status,
    gson.toJson(envelope(null, status, message)).toByteArray(),
    headers = if (status == 401) mapOf("WWW-Authenticate" to "Bearer") else emptyMap(),
)
