/*
 * Stand-in for the app's backend REST server, which can't be had here: the shortage list part.
 * Each shopper keeps a list of the items they are short of (seeded from `shortage_lists`, by user
 * id): the list newest first, page by page (it inserts the date headers itself); adding an
 * entry, changing the quantity and express flag of entries, deleting entries;
 * and putting chosen entries in the shopper's cart, each at the item's best offer in stock, cut
 * to that offer's stock and the item's quota, with a message for each entry that could not be
 * added whole.
 */
package stub.backend

import com.google.gson.JsonObject
import java.time.Instant

internal class Shortages(private val state: State, private val catalogue: Catalogue) {

    private val Call.account: ShopperAccount get() = shopper!!

    /** Shopper's user id to their entries: id, item_id, quantity, is_zone_zero, creation_date. */
    private val lists: MutableMap<String, MutableList<JsonObject>> = state.seed.obj("shortage_lists")?.entrySet().orEmpty()
        .associate { (userId, entries) -> userId to entries.asJsonArray.map { it.asJsonObject.deepCopy() }.toMutableList() }.toMutableMap()
    private var nextId = lists.values.flatten().maxOfOrNull { it.int("id")!! }?.plus(1) ?: 1

    private fun entriesOf(account: ShopperAccount) = lists.getOrPut(account.userId) { mutableListOf() }

    private fun entryJson(entry: JsonObject): JsonObject {
        val itemId = entry.str("item_id")!!
        return json(
            "id" to entry.int("id"),
            "quantity" to entry.int("quantity"),
            "creation_date" to entry.str("creation_date"),
            "img" to state.image(itemId.lowercase()),
            "is_zone_zero" to (entry.bool("is_zone_zero") ?: false),
            "item_description" to state.items[itemId]?.str("description"),
            "item_id" to itemId,
        )
    }

    /** GET my list: the shopper's entries, newest first, in the Items<PaginationData> shape. */
    fun myList(call: Call): Reply {
        val entries = entriesOf(call.account).sortedByDescending { Instant.parse(it.str("creation_date")) }.map(::entryJson)
        return ok(json("items" to page(entries, call.intParam("page_number"), call.intParam("page_size"))))
    }

    /** POST my list (a Shortage): a new entry for a known item and a quantity of at least 1. */
    fun add(call: Call): Reply {
        val body = call.bodyObject()
        val itemId = body.str("item_id")?.takeIf { it.isNotBlank() } ?: return refused(2, "Choose an item")
        if (itemId !in state.items) return refused(2, "Unknown item $itemId")
        val quantity = body.int("quantity") ?: 0
        if (quantity < 1) return refused(2, "The quantity must be at least 1")
        entriesOf(call.account).add(json(
            "id" to nextId++, "item_id" to itemId, "quantity" to quantity,
            "is_zone_zero" to (body.bool("is_zone_zero") ?: false), "creation_date" to Instant.now().toString(),
        ))
        return ok(null)
    }

    /** PUT my list ({"data": [Shortage...]}): the quantity and express flag of each entry sent, all or none. */
    fun edit(call: Call): Reply {
        val list = entriesOf(call.account)
        val edits = call.bodyObject().objects("data")
        val changes = edits.map { edit ->
            val entry = list.firstOrNull { it.int("id") == edit.int("id") } ?: return refused(2, "No entry ${edit.int("id")} in your shortage list")
            val quantity = edit.int("quantity") ?: 0
            if (quantity < 1) return refused(2, "The quantity must be at least 1")
            Triple(entry, quantity, edit.bool("is_zone_zero") ?: false)
        }
        changes.forEach { (entry, quantity, express) ->
            entry.addProperty("quantity", quantity)
            entry.addProperty("is_zone_zero", express)
        }
        return ok(null)
    }

    /** DELETE my list (?items_ids=...): removes those entries, all or none. */
    fun delete(call: Call): Reply {
        val list = entriesOf(call.account)
        val ids = call.params("items_ids").map { it.toIntOrNull() ?: throw ApiError(400, "items_ids must be whole numbers") }
        if (ids.isEmpty()) return refused(2, "Choose the entries to delete")
        ids.firstOrNull { id -> list.none { it.int("id") == id } }?.let { return refused(2, "No entry $it in your shortage list") }
        list.removeAll { it.int("id") in ids }
        return ok(null)
    }

    /**
     * PUT add to cart ([Shortage...]): each entry's quantity goes into the cart at the item's best
     * offer in stock, cut to that offer's stock and what the item's quota leaves. Answers the
     * ItemMessages shape: a message per entry not added whole, and whether the cart changed.
     */
    fun addToCart(call: Call): Reply {
        val account = call.account
        val sent = call.body().takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: throw ApiError(400, "The body must be a list of shortages")
        val messages = mutableListOf<JsonObject>()
        var updated = false
        for (shortage in sent) {
            val itemId = shortage.str("item_id") ?: throw ApiError(400, "A shortage has no item_id")
            val item = state.items[itemId] ?: return refused(2, "Unknown item $itemId")
            val name = item.str("description")
            val wanted = shortage.int("quantity") ?: 0
            val offer = catalogue.bestOffer(item)
            if (offer == null) {
                messages.add(json("item_id" to itemId, "message" to "$name is not available from any supplier", "isActive" to false, "is_replaceable" to false))
                continue
            }
            val line = itemId to offer.int("supplier_id")!!
            val held = account.cartItems[line] ?: 0
            val inCart = account.cartItems.filterKeys { it.first == itemId }.values.sum()
            val room = minOf(offer.int("available_quantity")!! - held, (item.int("quota") ?: Int.MAX_VALUE) - inCart).coerceAtLeast(0)
            val added = minOf(wanted, room)
            if (added > 0) {
                account.cartItems[line] = held + added
                updated = true
            }
            if (added < wanted) messages.add(json("item_id" to itemId, "message" to "Only $added of $wanted $name could be added", "isActive" to true, "is_replaceable" to false))
        }
        return ok(json("item_messages" to messages, "is_cart_updated" to updated))
    }
}
