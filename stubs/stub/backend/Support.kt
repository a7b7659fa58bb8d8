/*
 * Stand-in for the app's backend REST server, which can't be had here: support and orders by
 * files. A return request names a shipment (suborder) of one of the shopper's orders and some of
 * its item lines, each with a quantity and a reason; it is checked against the shipment as the
 * order's details give it (Orders.kt: returns allowed, none asked yet, returnable lines,
 * quantities within what was delivered) and stored under a new complaint number, which the answer
 * carries, and the shipment then shows its return as submitted. An order request names the codes
 * of files the shopper uploaded (Registration.kt's upload, the file in the part "document"; at
 * most the configured max_order_request_file_count) and is stored
 * as submitted (status 0); the list of the shopper's order requests (seeded under
 * "order_requests" by user id, and those sent) is served newest first in pages.
 */
package stub.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit

internal class Support(private val state: State, private val orders: Orders, private val uploads: Map<String, Registration.Upload>) {

    /** Return requests as stored: complaint_number, order_id, shipment_id, items, submitted_date. */
    val returnRequests: MutableList<JsonObject> = mutableListOf()

    /** Each shopper's order requests (by user id): id, creation_date, files_count, files_codes, status, rejection_reason. */
    val orderRequests: MutableMap<String, MutableList<JsonObject>> =
        state.seed.obj("order_requests")?.entrySet().orEmpty().associate { (userId, list) ->
            userId to list.asJsonArray.map { it.asJsonObject }.toMutableList()
        }.toMutableMap()

    /**
     * POST return request ({order_id: the shipment's id, return_request_items: [{item_line_id,
     * quantity, reason}]}). Refused with 1 when the shopper has no such shipment, 2 when it takes
     * no returns, 3 when its return was asked already, 4 when no item is named, 5 when an item is
     * not a returnable line of the shipment, its quantity is not within 1 and the delivered
     * quantity or its reason is none of the app's (0 to 5).
     */
    fun returnRequest(call: Call): Reply {
        val body = call.bodyObject()
        val shipmentId = body.int("order_id")
        val (order, shipment) = orders.shipment(call.shopper!!, shipmentId) ?: return refused(1, "There is no shipment $shipmentId")
        if (shipment.bool("is_returns_allowed") != true) return refused(2, "Shipment $shipmentId takes no returns")
        if (shipment.bool("is_return_request_submitted") == true) return refused(3, "A return of shipment $shipmentId was asked already")
        val items = body.objects("return_request_items")
        if (items.isEmpty()) return refused(4, "Name the items to return")
        val lines = shipment.objects("item_lines").flatMap { line -> line.objects("suppliers").map { it to line } }
            .associateBy { it.first.int("item_line_id") }
        items.forEach { item ->
            val (offer, line) = lines[item.int("item_line_id")]
                ?: return refused(5, "Item line ${item.int("item_line_id")} is not in shipment $shipmentId")
            if (offer.bool("is_returnable") != true) return refused(5, "${line.str("item_description")} can't be returned")
            if ((item.int("quantity") ?: 0) !in 1..(offer.int("quantity") ?: 0)) return refused(5, "${line.str("item_description")}: return 1 to ${offer.int("quantity")}")
            if (item.int("reason") !in RETURN_REASONS) return refused(5, "${line.str("item_description")}: choose a reason")
        }
        val number = "RR-${shipmentId}-${returnRequests.size + 1}"
        returnRequests.add(json("complaint_number" to number, "order_id" to order.int("id"), "shipment_id" to shipmentId,
            "items" to jsonArray(items), "submitted_date" to now()))
        (order.getAsJsonArray("return_requested_shipments") ?: JsonArray().also { order.add("return_requested_shipments", it) }).add(shipmentId)
        return ok(json("complaint_number" to number))
    }

    /**
     * POST order request ({files_codes}): refused with 1 when no file is named or more than the
     * configured count, 2 when a code is not of a file this shopper uploaded.
     */
    fun createOrderRequest(call: Call): Reply {
        val account = call.shopper!!
        val codes = call.bodyObject().strings("files_codes")
        val most = state.configuration.int("max_order_request_file_count") ?: Int.MAX_VALUE
        if (codes.isEmpty() || codes.size > most) return refused(1, "Send 1 to $most files")
        codes.firstOrNull { uploads[it]?.userId != account.userId }?.let { return refused(2, "No uploaded file $it") }
        val requests = orderRequests.getOrPut(account.userId) { mutableListOf() }
        val id = (orderRequests.values.flatten().mapNotNull { it.int("id") }.maxOrNull() ?: 0) + 1
        requests.add(json("id" to id, "creation_date" to now(), "files_count" to codes.size, "files_codes" to codes,
            "status" to 0, "rejection_reason" to null))
        return ok(null)
    }

    /** GET order requests (page_size, page_number): the shopper's, newest first. */
    fun orderRequestList(call: Call): Reply {
        val newestFirst = orderRequests[call.shopper!!.userId].orEmpty().sortedByDescending { it.str("creation_date") }
            .map { pick(it, "id", "creation_date", "files_count", "status", "rejection_reason") }
        return ok(page(newestFirst, call.intParam("page_number"), call.intParam("page_size")))
    }

    private fun now(): String = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

    private companion object {
        /** The return reasons the app offers (its Reasons ids). */
        val RETURN_REASONS = 0..5
    }
}
