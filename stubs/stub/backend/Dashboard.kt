/*
 * Stand-in for the app's backend REST server, which can't be had here: the dashboard part. The
 * orders summary of a date range, computed from the logged-in shopper's stored orders submitted in
 * it (their count, the distinct items and the units in them, the totals before discount, at the
 * catalogue's prices, and after it, at the prices paid less the promotions' discounts, the
 * discounts and the average discount of the lines), and the items the shopper bought most, by
 * units over all their orders, paged. Cancelled orders count in neither.
 */
package stub.backend

import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

internal class Dashboard(private val state: State, private val catalogue: Catalogue) {

    /** The logged-in shopper's orders, cancelled ones left out. */
    private val Call.placedOrders: List<JsonObject> get() = shopper!!.orders.filter { it.str("status") != "Canceled" }

    private val rangeFormat = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")

    /** A range bound as the app sends it: yyyyMMddHHmmss in UTC. */
    private fun bound(call: Call, name: String): Instant {
        val text = call.param(name) ?: throw ApiError(400, "$name is required")
        return try {
            LocalDateTime.parse(text, rangeFormat).toInstant(ZoneOffset.UTC)
        } catch (e: DateTimeParseException) {
            throw ApiError(400, "$name must be written yyyyMMddHHmmss")
        }
    }

    /** GET my orders summary: the shopper's orders submitted from start_date to end_date. */
    fun myOrdersSummary(call: Call): Reply {
        val start = bound(call, "start_date")
        val end = bound(call, "end_date")
        val orders = call.placedOrders.filter { order ->
            order.str("submitted_date")?.let(Instant::parse)?.let { !it.isBefore(start) && !it.isAfter(end) } == true
        }
        val lines = orders.flatMap { it.objects("item_lines") }
        val beforeDiscount = lines.sumOf { state.items.getValue(it.str("item_id")!!).dbl("price")!! * it.int("quantity")!! }
        val promotions = orders.sumOf { it.dbl("promotion_discount") ?: 0.0 }
        val afterDiscount = lines.sumOf { it.dbl("price_after_discount")!! * it.int("quantity")!! } - promotions
        val lineDiscounts = lines.map { 100 * (1 - it.dbl("price_after_discount")!! / state.items.getValue(it.str("item_id")!!).dbl("price")!!) }
        return ok(json(
            "avg_orders_items_discount" to money(lineDiscounts.average().takeUnless { it.isNaN() } ?: 0.0),
            "orders_count" to orders.size,
            "orders_items_count" to lines.map { it.str("item_id") }.distinct().size,
            "orders_items_total_quanitiy" to lines.sumOf { it.int("quantity")!! },
            "total_order_promotion_discount" to money(promotions),
            "total_orders_discount" to money(beforeDiscount - afterDiscount),
            "total_orders_price_after_discount" to money(afterDiscount),
            "total_orders_price_before_discount" to money(beforeDiscount),
        ))
    }

    /** GET my most bought items: the items of all the shopper's orders, most units first, as products. */
    fun myMostBoughtItems(call: Call): Reply {
        val units = call.placedOrders.flatMap { it.objects("item_lines") }
            .groupBy({ it.str("item_id")!! }, { it.int("quantity")!! })
            .mapValues { it.value.sum() }
        val items = units.keys.map { state.items.getValue(it) }
            .sortedWith(compareByDescending<JsonObject> { units.getValue(it.str("id")!!) }.thenBy { it.str("description") })
        return ok(page(items.map { catalogue.productJson(it) }, call.intParam("page_number"), call.intParam("page_size")))
    }
}
