/*
 * Stand-in for the app's backend REST server, which can't be had here: its in-memory state,
 * read from the seed data (suppliers, catalogue items with their supplier offers, bundles, ads,
 * shoppers with their shops, carts, orders and notifications), plus the JSON helpers the
 * handlers share. BackendStandIn lets one request at a time work on it.
 */
package stub.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import kotlin.math.roundToLong

internal class State(val seed: JsonObject, val baseUrl: () -> String) {

    val configuration: JsonObject = seed.obj("configuration")!!
    val lookups: JsonObject = seed.obj("lookups")!!
    val currencyCode: String = seed.str("currency_code")!!
    val vatPercent: Double = seed.dbl("vat_percent") ?: 0.0
    val suppliers: Map<Int, JsonObject> = seed.objects("suppliers").associateBy { it.int("id")!! }
    val items: Map<String, JsonObject> = (seed.objects("items") + seed.objects("more_items")).associateBy { it.str("id")!! }
    val bundles: Map<Int, JsonObject> = seed.objects("bundles").associateBy { it.int("id")!! }
    val ads: List<JsonObject> = seed.objects("ads")
    val adClicks: MutableMap<Int, Int> = ads.associate { it.int("id")!! to 0 }.toMutableMap()
    val shoppers: MutableList<ShopperAccount> = seed.objects("shoppers").map { ShopperAccount(it) }.toMutableList()

    init {
        // Seeded orders are dated relative to the month the stand-in starts in, on the machine's
        // clock and zone as the app's are (the seed's orders_comment).
        val zone = ZoneId.of(seed.obj("geolocation")?.str("timezone") ?: "UTC")
        shoppers.flatMap { it.orders }.forEach { order ->
            val submitted = order.obj("submitted") ?: return@forEach
            val date = YearMonth.now().minusMonths(submitted.int("months_before_start")!!.toLong()).atDay(submitted.int("day")!!)
            order.addProperty("submitted_date", date.atTime(LocalTime.parse(submitted.str("time")!!)).atZone(zone).toInstant().toString())
        }
    }

    val currencyName: String
        get() = lookups.objects("currencies").firstOrNull { it.str("code") == currencyCode }?.str("name") ?: currencyCode

    fun lookupName(kind: String, code: String?): String? =
        lookups.objects(kind).firstOrNull { it.str("code") == code }?.str("name")

    /** An image object of the app's shape; its url is served by the stand-in's /images/. */
    fun image(code: String): JsonObject = json("image_code" to code, "url" to "${baseUrl()}images/$code.png")
}

/** One seeded shopper: log-in details, shop, and what the server keeps for them. */
internal class ShopperAccount(val seed: JsonObject) {
    val userId: String = seed.str("user_id")!!
    val phoneNumber: String = seed.str("phone_number")!!
    var password: String = seed.str("password")!!
    val country: String? = seed.str("country")
    val shop: JsonObject = seed.obj("shop")!!

    /** Cart lines: item id and supplier id to quantity; bundle id to quantity. */
    val cartItems: MutableMap<Pair<String, Int>, Int> = seed.obj("cart")?.objects("item_lines").orEmpty()
        .associate { (it.str("item_id")!! to it.int("supplier_id")!!) to it.int("quantity")!! }.toMutableMap()
    val cartBundles: MutableMap<Int, Int> = seed.obj("cart")?.objects("bundle_lines").orEmpty()
        .associate { it.int("bundle_id")!! to it.int("quantity")!! }.toMutableMap()
    var voucherCode: String = seed.obj("cart")?.str("voucher_code").orEmpty()

    val orders: MutableList<JsonObject> = seed.objects("orders").toMutableList()
    val notifications: List<JsonObject> = seed.objects("notifications")
    val pushTokens: MutableSet<String> = linkedSetOf()
}

// --- JSON helpers over Gson's tree --------------------------------------------------------------

internal fun JsonObject.value(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }
internal fun JsonObject.str(key: String): String? = value(key)?.asString
internal fun JsonObject.int(key: String): Int? = value(key)?.asInt
internal fun JsonObject.dbl(key: String): Double? = value(key)?.asDouble
internal fun JsonObject.bool(key: String): Boolean? = value(key)?.asBoolean
internal fun JsonObject.obj(key: String): JsonObject? = value(key)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.objects(key: String): List<JsonObject> =
    value(key)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()
internal fun JsonObject.strings(key: String): List<String> =
    value(key)?.takeIf { it.isJsonArray }?.asJsonArray?.filterNot { it.isJsonNull }?.map { it.asString }.orEmpty()

/** A JSON object from pairs; values go through Gson, so nested objects, lists and nulls work. */
internal fun json(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (key, value) -> add(key, if (value == null) JsonNull.INSTANCE else gson.toJsonTree(value)) }
}

/** A copy of [source] with only [keys] (absent ones as null). */
internal fun pick(source: JsonObject, vararg keys: String): JsonObject = JsonObject().apply {
    keys.forEach { add(it, source.get(it) ?: JsonNull.INSTANCE) }
}

internal fun jsonArray(list: List<Any?>): JsonArray = gson.toJsonTree(list).asJsonArray

internal fun money(value: Double): Double = (value * 100).roundToLong() / 100.0

/**
 * The PaginationData shape: page [pageNumber] (from 1) of [pageSize] entries, has_more and the
 * total count of the whole list.
 */
internal fun <T> page(list: List<T>, pageNumber: Int?, pageSize: Int?): JsonObject {
    val number = pageNumber ?: 1
    val size = pageSize ?: 20
    if (number < 1 || size < 1) throw ApiError(400, "page_number and page_size start at 1")
    val from = ((number - 1).toLong() * size).coerceAtMost(list.size.toLong()).toInt()
    val to = (from + size).coerceAtMost(list.size)
    return json("has_more" to (to < list.size), "list" to jsonArray(list.subList(from, to)), "total_count" to list.size)
}
