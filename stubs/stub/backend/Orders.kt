/*
 * Stand-in for the app's backend REST server, which can't be had here: the orders part. The
 * shopper's orders are those Checkout.kt stores when an order is placed and those seeded under
 * each shopper's "orders" (kept in the same form: item lines with the unit price and VAT they were
 * bought at, bundles, payments, status, submission date). It answers the order history newest
 * first in pages, each order with one suborder per supplier; an order's details (its suborders
 * with their item and bundle lines, payments and totals); cancelling an order while its status
 * allows it (the wallet part of its payment is refunded); the items of an order that can be
 * ordered again (today's offers of the same suppliers, capped to their stock, with a note for
 * each line left out or cut); and the shipments that support's return requests name.
 */
package stub.backend

import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

internal class Orders(private val state: State, private val catalogue: Catalogue, private val shopping: Shopping, private val wallets: Account) {

    private val Call.account: ShopperAccount get() = shopper!!

    private val zone: ZoneId = ZoneId.of(state.seed.obj("geolocation")?.str("timezone") ?: "UTC")

    init {
        // A seeded order may give its submission relative to the start (one still waiting for its payment needs to be recent).
        state.shoppers.flatMap { it.orders }.forEach { order ->
            order.int("submitted_minutes_ago")?.let {
                order.addProperty("submitted_date", Instant.now().minus(it.toLong(), ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString())
            }
        }
    }

    private fun orderOf(account: ShopperAccount, id: Int): JsonObject? = account.orders.firstOrNull { it.int("id") == id }

    private fun statusOf(order: JsonObject): String = order.str("status") ?: PENDING

    private fun isCancellable(order: JsonObject): Boolean = statusOf(order) in CANCELLABLE

    // --- an order's lines, by supplier ---------------------------------------------------------

    /** An item line as stored: the price it was bought at, or today's price of its supplier when it carries none. */
    private class Line(val item: JsonObject, val supplierId: Int, val quantity: Int, val unit: Double, val vat: Double, val returnable: Boolean)

    private fun linesOf(order: JsonObject): List<Line> = order.objects("item_lines").mapNotNull { line ->
        val item = state.items[line.str("item_id")] ?: return@mapNotNull null
        val supplierId = line.int("supplier_id") ?: return@mapNotNull null
        val unit = line.dbl("price_after_discount") ?: catalogue.offerOf(item, supplierId)?.let { catalogue.priceAfterDiscount(item, it) } ?: item.dbl("price")!!
        Line(item, supplierId, line.int("quantity") ?: 0, unit, line.dbl("vat_amount") ?: money(unit * state.vatPercent / 100), line.bool("is_returnable") ?: true)
    }

    /** A bundle line as stored: the bundle, how many, and the price of one (today's when it carries none). */
    private fun bundlesOf(order: JsonObject): List<Triple<JsonObject, Int, Double>> = order.objects("bundles").mapNotNull { line ->
        val bundle = state.bundles[line.int("bundle_id")] ?: return@mapNotNull null
        Triple(bundle, line.int("bundle_quantity") ?: 0, line.dbl("price_after_discount") ?: catalogue.bundleJson(bundle).dbl("bundle_price_after_discount")!!)
    }

    /** The suppliers of the order's lines, in the order the lines name them. */
    private fun suppliersOf(order: JsonObject): List<Int> =
        (linesOf(order).map { it.supplierId } + bundlesOf(order).map { it.first.int("supplier_id")!! }).distinct()

    private fun lineTotal(line: Line): Double = money((line.unit + line.vat) * line.quantity)

    private fun suborderTotal(order: JsonObject, supplierId: Int): Double = money(
        linesOf(order).filter { it.supplierId == supplierId }.sumOf(::lineTotal) +
            bundlesOf(order).filter { it.first.int("supplier_id") == supplierId }.sumOf { it.third * it.second },
    )

    /** The suborder id of the [index]th supplier (from 0) of order [orderId]: 5001 gives 500101, 500102... */
    private fun suborderId(orderId: Int, index: Int): Int = orderId * 100 + index + 1

    /** The delivery window of a supplier's round after the order's submission (the round of its sorting hub). */
    private fun deliveryWindow(order: JsonObject, supplier: JsonObject): Pair<String?, String?> {
        val round = state.seed.obj("delivery_rounds")?.obj(supplier.str("sorting_hub_code").orEmpty()) ?: return null to null
        val day = Instant.parse(order.str("submitted_date")).atZone(zone).toLocalDate().plusDays((round.int("days_after") ?: 0).toLong())
        fun at(time: String?) = day.atTime(LocalTime.parse(time ?: "00:00")).atZone(zone).toInstant().toString()
        return at(round.str("from")) to at(round.str("to"))
    }

    /** The fields an order's suborder has in both the history (Order) and the details (Suborder). */
    private fun suborderJson(order: JsonObject, supplierId: Int, index: Int, count: Int): JsonObject {
        val supplier = state.suppliers.getValue(supplierId)
        val (start, end) = deliveryWindow(order, supplier)
        return json(
            "id" to suborderId(order.int("id")!!, index), "status" to STATUS_CODES.getValue(statusOf(order)),
            "is_cancellation_available" to isCancellable(order), "total_due" to suborderTotal(order, supplierId),
            "delivery_start_time" to start, "delivery_end_time" to end, "delivery_zone" to supplier.int("delivery_zone"),
            "supplier_id" to supplierId.toString(), "supplier_name" to supplier.str("name"), "shipping_mode" to supplier.str("shipping_mode"),
            "supplier_delivery_schedule" to supplier.str("delivery_schedule"), "sub_order_number" to index + 1, "sub_orders_count" to count,
        )
    }

    private fun itemLinesCount(order: JsonObject): Int = linesOf(order).size + bundlesOf(order).size

    // --- history ---------------------------------------------------------------------------------

    /** GET orders (page_size, page_number): the shopper's orders newest first, each with one suborder per supplier. */
    fun history(call: Call): Reply {
        val account = call.account
        val newestFirst = account.orders.sortedByDescending { Instant.parse(it.str("submitted_date")) }.map { order ->
            val suppliers = suppliersOf(order)
            json(
                "id" to order.int("id"), "item_lines_count" to itemLinesCount(order), "submitted_date" to order.str("submitted_date"),
                "total_due" to order.dbl("total"),
                "orders" to suppliers.mapIndexed { index, supplierId ->
                    suborderJson(order, supplierId, index, suppliers.size).apply {
                        addProperty("item_lines_count", linesOf(order).count { it.supplierId == supplierId } +
                            bundlesOf(order).count { it.first.int("supplier_id") == supplierId })
                        addProperty("currency_name", state.currencyName)
                        addProperty("shop_name", account.shop.str("name"))
                        addProperty("shopper_note", order.str("shopper_note"))
                        addProperty("submitted_date", order.str("submitted_date"))
                    }
                },
            )
        }
        return ok(page(newestFirst, call.intParam("page_number"), call.intParam("page_size")))
    }

    // --- details ---------------------------------------------------------------------------------

    /** The ItemLine shape of an order's line, with its one supplier (Supplier shape). */
    private fun itemLineJson(line: Line, lineId: Int, lineStatus: Int): JsonObject {
        val item = line.item
        val itemId = item.str("id")!!
        val listPrice = item.dbl("price")!!
        val supplier = state.suppliers.getValue(line.supplierId)
        val discount = if (listPrice > 0) money(100 * (1 - line.unit / listPrice)) else 0.0
        val company = state.lookupName("companies", item.str("company_code"))
        return json(
            "image" to state.image(itemId.lowercase()), "image_code" to itemId.lowercase(), "item_description" to item.str("description"),
            "item_id" to itemId, "note" to null, "notes" to null, "status" to lineStatus, "total_due" to lineTotal(line),
            "total_quantity" to line.quantity, "company_code" to item.str("company_code"), "company_name" to company,
            "discount" to discount, "is_best_supplier" to (catalogue.bestOffer(item)?.int("supplier_id") == line.supplierId),
            "price_after_discount" to money(line.unit * line.quantity), "price_before_discount" to money(listPrice * line.quantity),
            "quantity" to line.quantity, "supplier_id" to line.supplierId, "supplier_name" to supplier.str("name"),
            "unit_price_after_discount" to line.unit, "unit_price_before_discount" to listPrice,
            "suppliers" to listOf(json(
                "discount_percent" to discount, "is_ixrador_supplier" to (supplier.bool("is_ixrador_supplier") ?: false),
                "price_after_discount" to line.unit, "price_before_discount" to listPrice, "quantity" to line.quantity,
                "status" to lineStatus, "supplier_id" to line.supplierId, "supplier_name" to supplier.str("name"), "item_line_id" to lineId,
                "is_returnable" to line.returnable, "is_refrigerated_item" to false, "is_non_pharma_item" to (item.str("division_code") != "P1"),
            )),
        )
    }

    /** The BundleLine shape of an order's bundle line; its parts in the BundleItem shape of order details. */
    private fun bundleLineJson(bundle: JsonObject, quantity: Int, unit: Double, lineId: Int, lineStatus: Int): JsonObject {
        val today = catalogue.bundleJson(bundle, quantity)
        val supplier = state.suppliers.getValue(bundle.int("supplier_id")!!)
        val parts = bundle.objects("required_items").map { it to false } + bundle.objects("discounted_items").map { it to true }
        val id = bundle.int("id")!!
        return json(
            "bundle_id" to id, "bundle_quantity" to quantity, "description" to bundle.str("description"), "bundle_name" to bundle.str("description"),
            "bundle_items" to parts.map { (part, discounted) ->
                val item = state.items.getValue(part.str("item_id")!!)
                json("description" to item.str("description"), "image" to state.image(item.str("id")!!.lowercase()),
                    "is_discounted_item" to discounted, "total_quantity" to part.int("quantity")!! * quantity)
            },
            "bundle_items_total_quantity" to parts.sumOf { it.first.int("quantity")!! } * quantity,
            "bundle_items_count" to parts.size, "items_count" to parts.size, "bundle_items_quantity" to parts.sumOf { it.first.int("quantity")!! },
            "image" to today.get("image"), "image_code" to "bundle-$id", "is_ixrador_supplier" to (supplier.bool("is_ixrador_supplier") ?: false),
            "item_line_id" to lineId, "note" to null, "status" to lineStatus, "supplier_id" to supplier.int("id"), "supplier_name" to supplier.str("name"),
            "total_price_after_discount" to money(unit * quantity), "price_after_discount" to money(unit * quantity), "unit_price_after_discount" to unit,
            "bundle_price_after_discount" to unit, "bundle_price_before_discount" to today.dbl("bundle_price_before_discount"),
            "bundle_public_price" to today.dbl("public_price"), "bundle_discount_percent" to today.dbl("bundle_discount_percent"),
            "suppliers_discount_percent" to today.dbl("suppliers_discount_percent"),
        )
    }

    /**
     * The order's suborders in the Suborder shape of its details, one per supplier, with their bundle
     * and item lines; a delivered order's take returns until one is asked for (return_requested_shipments).
     */
    private fun shipmentsOf(order: JsonObject): List<JsonObject> {
        val lines = linesOf(order)
        val bundles = bundlesOf(order)
        val suppliers = suppliersOf(order)
        val lineStatus = LINE_STATUS_CODES[statusOf(order)] ?: CONFIRMED_LINE
        val asked = order.getAsJsonArray("return_requested_shipments")?.map { it.asInt }.orEmpty()
        return suppliers.mapIndexed { index, supplierId ->
            val suborderId = suborderId(order.int("id")!!, index)
            suborderJson(order, supplierId, index, suppliers.size).apply {
                addProperty("cancelled_by_source", 0)
                addProperty("is_returns_allowed", statusOf(order) == DELIVERED)
                addProperty("is_return_request_submitted", suborderId in asked)
                add("item_lines", jsonArray(lines.filter { it.supplierId == supplierId }.mapIndexed { n, line -> itemLineJson(line, suborderId * 100 + n + 1, lineStatus) }))
                add("bundle_lines", jsonArray(bundles.filter { it.first.int("supplier_id") == supplierId }.mapIndexed { n, (bundle, quantity, unit) ->
                    bundleLineJson(bundle, quantity, unit, suborderId * 100 + 50 + n, lineStatus)
                }))
            }
        }
    }

    /** The shopper's order holding suborder [shipmentId], with that suborder as its details give it. */
    fun shipment(account: ShopperAccount, shipmentId: Int?): Pair<JsonObject, JsonObject>? = account.orders.firstNotNullOfOrNull { order ->
        shipmentsOf(order).firstOrNull { it.int("id") == shipmentId }?.let { order to it }
    }

    /**
     * GET order details: the order with one suborder per supplier, each with its bundle and item
     * lines; the totals of its lines, and the discounts that bring them to the total due (the
     * voucher's when the order used one, else the promotions').
     */
    fun details(call: Call): Reply {
        val account = call.account
        val id = call.intVar("id")
        val order = orderOf(account, id) ?: return refused(9, "There is no order $id")
        val lines = linesOf(order)
        val bundles = bundlesOf(order)
        val suborders = shipmentsOf(order)
        val before = lines.sumOf { it.item.dbl("price")!! * it.quantity } + bundles.sumOf { catalogue.bundleJson(it.first).dbl("public_price")!! * it.second }
        val after = lines.sumOf { it.unit * it.quantity } + bundles.sumOf { it.third * it.second }
        val vat = lines.sumOf { it.vat * it.quantity }
        val total = order.dbl("total") ?: money(after + vat)
        val offTotal = money(after + vat - total).coerceAtLeast(0.0)
        val usedVoucher = !order.str("voucher_code").isNullOrBlank()
        return ok(json(
            "id" to id, "currency_name" to state.currencyName, "item_lines_count" to itemLinesCount(order),
            "payment_methods" to order.objects("payments"), "shipping_address" to account.shop.str("address"), "shop_name" to account.shop.str("name"),
            "shopper_note" to order.str("shopper_note"), "submitted_date" to order.str("submitted_date"), "suborders" to suborders,
            "total_discount" to money(before - after), "total_due" to total, "total_price_after_discount" to money(after),
            "total_price_before_discount" to money(before), "total_vat" to money(vat),
            "voucher_discount_amount" to if (usedVoucher) offTotal else 0.0, "direct_discount_amount" to money(before - after),
            "promotion_discount_amount" to if (usedVoucher) 0.0 else offTotal, "bundles_discount_amount" to 0.0,
        ))
    }

    // --- cancel ----------------------------------------------------------------------------------

    /**
     * PUT cancel ({"cancellation_reason", "cancellation_other_reason"}): cancels an order of the
     * shopper's while its status allows it (pending, confirmed or waiting for its card payment),
     * refunding the wallet part of its payments; refused with error_code 12 once it is further on.
     */
    fun cancel(call: Call): Reply {
        val account = call.account
        val id = call.intVar("order_id")
        val order = orderOf(account, id) ?: return refused(9, "There is no order $id")
        val body = call.bodyObject()
        val reason = body.int("cancellation_reason") ?: throw ApiError(400, "cancellation_reason is required")
        if (!isCancellable(order)) return refused(12, "Order $id can no longer be cancelled")
        val paidFromWallet = order.objects("payments").filter { it.int("payment_method") == WALLET }.sumOf { it.dbl("amount") ?: 0.0 }
        if (paidFromWallet > 0) wallets.record(account.userId, paidFromWallet, "Refund for cancelled order $id")
        order.addProperty("status", CANCELED)
        order.addProperty("cancellation_reason", reason)
        order.addProperty("cancellation_other_reason", body.str("cancellation_other_reason").orEmpty())
        return ok(null)
    }

    // --- reorder ---------------------------------------------------------------------------------

    /**
     * GET items for reordering: the order's lines as cart lines at today's offers of the same
     * suppliers, each cut to the stock left (and the item's quota); a line whose supplier no longer
     * offers the item in stock is left out. Each line left out or cut gets a note.
     */
    fun itemsForReordering(call: Call): Reply {
        val id = call.intVar("order_id")
        val order = orderOf(call.account, id) ?: return refused(9, "There is no order $id")
        val notes = mutableListOf<String>()
        val items = linkedMapOf<Pair<String, Int>, Int>()
        for (line in linesOf(order)) {
            val name = line.item.str("description")
            val supplierName = state.suppliers[line.supplierId]?.str("name")
            val stock = catalogue.offerOf(line.item, line.supplierId)?.int("available_quantity") ?: 0
            val quantity = minOf(line.quantity, stock, line.item.int("quota") ?: Int.MAX_VALUE)
            if (quantity > 0) items[line.item.str("id")!! to line.supplierId] = quantity
            if (quantity <= 0) notes.add("$name is no longer available from $supplierName")
            else if (quantity < line.quantity) notes.add("Only $quantity of $name could be added from $supplierName")
        }
        val bundles = bundlesOf(order).mapNotNull { (bundle, quantity, _) ->
            val supplierActive = state.suppliers[bundle.int("supplier_id")]?.bool("is_active") == true
            val available = if (supplierActive) catalogue.bundleJson(bundle).get("available_bundle_quantity").asInt else 0
            if (available <= 0) notes.add("${bundle.str("description")} is no longer available")
            else if (available < quantity) notes.add("Only $available of ${bundle.str("description")} could be added")
            if (available > 0) catalogue.bundleJson(bundle, minOf(quantity, available)) else null
        }
        return ok(json(
            "cart_items" to json("item_lines" to shopping.itemLinesJson(items)),
            "cart_bundles" to json("bundle_lines" to bundles),
            "notes" to notes,
        ))
    }

    /** What a supplier's order handling does: moves an order on to [status] (a name of STATUS_CODES). */
    fun setStatus(orderId: Int, status: String) {
        require(status in STATUS_CODES) { "Unknown order status $status" }
        state.shoppers.flatMap { it.orders }.first { it.int("id") == orderId }.addProperty("status", status)
    }

    private companion object {
        const val WALLET = 1
        const val PENDING = "Pending"
        const val PENDING_PAYMENT = "PendingPayment"
        const val DELIVERED = "Delivered"
        const val CANCELED = "Canceled"
        const val CONFIRMED_LINE = 1

        /** Order statuses as the app's OrderStatus numbers them. */
        val STATUS_CODES = mapOf(
            PENDING to 0, "Confirmed" to 1, "OutForDelivery" to 2, DELIVERED to 3, CANCELED to 4,
            "Paid" to 5, PENDING_PAYMENT to 6, "Packed" to 7, "Returned" to 8,
        )

        /** The statuses an order can still be cancelled in: those OrderStatus.isCancellable names. */
        val CANCELLABLE = setOf(PENDING, "Confirmed", PENDING_PAYMENT)

        /** An order's status as its lines carry it (OrderItemLineStatus ids); the rest are confirmed lines. */
        val LINE_STATUS_CODES = mapOf(PENDING to 0, PENDING_PAYMENT to 0, CANCELED to 3, "Returned" to 5)
    }
}
