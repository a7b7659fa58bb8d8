/*
 * Stand-in for the app's backend REST server, which can't be had here: the item details part
 * beyond what Catalogue.kt answers (item details, similar, alternative and promoted items, bundle
 * details). Notify-me: a logged-in shopper asks to be told when an out-of-stock item is available
 * again; the request is recorded for that shopper. Also the suppliers' stock sync, which sets the
 * stock of one supplier's offer (a test uses it to sell an item out).
 */
package stub.backend

internal class Details(private val state: State, private val catalogue: Catalogue) {

    /** Shopper's user id to the ids of the items they asked to be told about, in request order. */
    val notifyRequests: MutableMap<String, MutableSet<String>> = linkedMapOf()

    /**
     * POST items notifications request ({"item_id": ...}): recorded for the logged-in shopper. An
     * unknown item is refused, and so is one that is in stock: there is nothing to wait for.
     */
    fun notifyMe(call: Call): Reply {
        val itemId = call.bodyObject().str("item_id")?.takeIf { it.isNotBlank() }
            ?: return refused(2, "item_id is required")
        val item = state.items[itemId] ?: return refused(2, "Unknown item $itemId")
        if (catalogue.bestOffer(item) != null) return refused(6, "${item.str("description")} is in stock")
        notifyRequests.getOrPut(call.shopper!!.userId) { linkedSetOf() }.add(itemId)
        return ok(null)
    }

    /** The suppliers' stock sync: sets the stock of [supplierId]'s offer of [itemId]. */
    fun syncStock(itemId: String, supplierId: Int, quantity: Int) {
        val item = state.items[itemId] ?: throw ApiError(404, "No item $itemId")
        val offer = item.objects("offers").firstOrNull { it.int("supplier_id") == supplierId }
            ?: throw ApiError(404, "Supplier $supplierId has no offer of $itemId")
        offer.addProperty("available_quantity", quantity)
    }
}
