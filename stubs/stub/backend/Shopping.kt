/*
 * Stand-in for the app's backend REST server, which can't be had here: configuration, ordering
 * and payment lookups, the geolocation answer, and the logged-in shopper's side: shop, round
 * orders amount, cart (read and synchronised), notifications and push registration, plus the
 * ads and their click counts.
 */
package stub.backend

import com.google.gson.JsonObject

internal class Shopping(private val state: State, private val catalogue: Catalogue) {

    private val Call.account: ShopperAccount get() = shopper!!

    /** GET configuration: the app settings, with the currency the prices are in. */
    fun configuration(call: Call): Reply = ok(state.configuration)

    /** GET ordering lookups: governorates with their regions and whether they are delivered to. */
    fun orderingLookups(call: Call): Reply = ok(json("governorates" to state.seed.objects("governorates")))

    /** GET payment methods: those offered for the shipping_mode asked for. */
    fun paymentMethods(call: Call): Reply {
        val mode = call.param("shipping_mode") ?: throw ApiError(400, "shipping_mode is required")
        return ok(state.seed.objects("payment_methods").filter { mode in it.strings("shipping_modes") }.map {
            pick(it, "description", "is_supporting_bnpl", "is_user_regiseration_required", "min_payment_amount_allowed", "name", "registration_link", "type")
        })
    }

    /**
     * GET /json/ (the ip-geolocation service the app asks for its country): where the caller is.
     * Every caller here is on the loopback, which the seed places. Not wrapped in BaseResponse.
     */
    fun geolocation(call: Call): Reply {
        call.param("key") ?: throw ApiError(401, "key is required")
        val answer = state.seed.obj("geolocation")!!.deepCopy().apply {
            addProperty("status", "success")
            addProperty("query", call.remoteAddress)
        }
        return Reply(200, gson.toJson(answer).toByteArray())
    }

    /** GET my shop: the logged-in shopper's shop, with its owner. */
    fun myShop(call: Call): Reply {
        val account = call.account
        val names = account.seed.str("user_display_name").orEmpty().split(' ', limit = 2)
        val shop = account.shop.deepCopy().apply {
            add("shopper", json(
                "first_name" to names.getOrNull(0), "last_name" to names.getOrNull(1),
                "email" to account.seed.str("email"), "mobile" to account.phoneNumber,
                "password" to null, "know_about_us_from" to null,
            ))
        }
        return ok(shop)
    }

    /** GET round orders amount: the total of the shopper's orders still open in this round. */
    fun roundOrdersAmount(call: Call): Reply {
        val open = state.seed.strings("open_order_statuses")
        val total = call.account.orders.filter { it.str("status") in open }.sumOf { it.dbl("total") ?: 0.0 }
        return ok(json("total_orders_round_amount" to money(total)))
    }

    // --- cart ------------------------------------------------------------------------------------

    /**
     * GET my cart: item lines (one per item, with each chosen supplier's quantity, price and
     * stock), bundle lines (the bundle with its quantity) and the voucher code.
     */
    fun myCart(call: Call): Reply {
        val account = call.account
        val bundleLines = account.cartBundles.map { (bundleId, quantity) -> catalogue.bundleJson(state.bundles.getValue(bundleId), quantity) }
        return ok(json("item_lines" to itemLinesJson(account.cartItems), "bundle_lines" to bundleLines, "voucher_code" to account.voucherCode))
    }

    /** Cart item lines (OrderItemLine) of [cartLines] (item id and supplier id to quantity): one per item, with each supplier's quantity, price and stock. */
    fun itemLinesJson(cartLines: Map<Pair<String, Int>, Int>): List<JsonObject> =
        cartLines.entries.groupBy({ it.key.first }, { it.key.second to it.value }).map { (itemId, lines) ->
            val item = state.items.getValue(itemId)
            val product = catalogue.productJson(item)
            val best = catalogue.bestOffer(item)
            json(
                "item_id" to itemId,
                "item_description" to item.str("description"),
                "price_before_discount" to item.dbl("price"),
                "currency_name" to state.currencyName,
                "company_name" to product.get("company_name"),
                "company_code" to item.str("company_code"),
                "division_thumbnail_image" to product.get("division_thumbnail_image"),
                "category_name" to state.lookupName("divisions", item.str("division_code")),
                "image" to product.get("image"),
                "is_featured" to (item.bool("is_featured") ?: false),
                "suppliers" to lines.map { (supplierId, quantity) -> cartSupplierJson(item, supplierId, quantity, best) },
                "discount_percent" to best?.dbl("discount_percent"),
                "quota" to item.int("quota"),
            )
        }

    private fun cartSupplierJson(item: JsonObject, supplierId: Int, quantity: Int, best: JsonObject?): JsonObject {
        val supplier = state.suppliers.getValue(supplierId)
        val offer = catalogue.offerOf(item, supplierId)
        val price = offer?.let { catalogue.priceAfterDiscount(item, it) }
        return json(
            "quantity" to quantity,
            "supplier_id" to supplierId,
            "supplier_name" to supplier.str("name"),
            "supplier_sorting_hub_code" to supplier.str("sorting_hub_code"),
            "discount_percent" to offer?.dbl("discount_percent"),
            "price_after_discount" to price,
            "available_quantity" to (offer?.int("available_quantity") ?: 0),
            "vat_amount" to price?.let { money(it * state.vatPercent / 100) },
            "delivery_zone" to supplier.int("delivery_zone"),
            "modification_date" to offer?.str("modification_date"),
            "is_best" to (offer != null && offer === best),
            "is_ixrador_supplier" to (supplier.bool("is_ixrador_supplier") ?: false),
            "is_fulfilled_by_ixrador" to (supplier.bool("is_fulfilled_by_ixrador") ?: false),
        )
    }

    /**
     * PUT my cart (the app's cart synchronisation): first drops the recently deleted item and
     * bundle lines, then sets the sent item lines (per supplier) and bundle lines to the sent
     * quantities, 0 removing a line. A quantity raised above the stock or the item's quota is
     * refused and nothing is changed; a line sent at the quantity the cart already holds stays,
     * even when the stock has since fallen below it (the validation before checkout reports it).
     * With item_replacement the sent quantities replace unavailable ones: they are added to the
     * item's lines, and the item's lines that the stock no longer covers are cut to what is left.
     */
    fun saveMyCart(call: Call): Reply = storeCart(call) ?: ok(null)

    /** Applies a cart synchronisation body to the shopper's cart: the refusal, or null once stored. */
    fun storeCart(call: Call): Reply? {
        val body = call.bodyObject()
        val account = call.account
        val items = account.cartItems.toMutableMap()
        val bundles = account.cartBundles.toMutableMap()
        val replacement = body.bool("item_replacement") == true
        body.objects("deleted_item_lines").forEach { items.remove(it.str("item_id") to (it.int("supplier_id") ?: -1)) }
        body.objects("deleted_bundle_lines").forEach { bundles.remove(it.int("bundle_id")) }
        for (line in body.objects("item_lines")) {
            val item = state.items[line.str("item_id")] ?: return refused(2, "Unknown item ${line.str("item_id")}")
            val itemId = item.str("id")!!
            if (replacement) {
                items.keys.filter { it.first == itemId }.forEach { key ->
                    val left = catalogue.offerOf(item, key.second)?.int("available_quantity") ?: 0
                    if (left <= 0) items.remove(key) else if (items.getValue(key) > left) items[key] = left
                }
            }
            for (supplierLine in line.objects("suppliers")) {
                val supplierId = supplierLine.int("supplier_id") ?: return refused(2, "A cart line has no supplier_id")
                val sent = supplierLine.int("quantity") ?: supplierLine.int("quantity_to_buy") ?: 0
                val held = account.cartItems[itemId to supplierId] ?: 0
                val quantity = if (replacement) (items[itemId to supplierId] ?: 0) + sent else sent
                val offer = catalogue.offerOf(item, supplierId)
                val stock = offer?.int("available_quantity") ?: 0
                val quota = item.int("quota")
                when {
                    quantity <= 0 -> items.remove(itemId to supplierId)
                    quantity > stock && quantity > held -> return refused(3, "Only $stock of ${item.str("description")} left at this supplier")
                    quota != null && quantity > quota && quantity > held -> return refused(4, "At most $quota of ${item.str("description")} per order")
                    else -> items[itemId to supplierId] = quantity
                }
            }
        }
        for (line in body.objects("bundle_lines")) {
            val bundleId = line.int("bundle_id") ?: return refused(2, "A bundle line has no bundle_id")
            val bundle = state.bundles[bundleId] ?: return refused(2, "Unknown bundle $bundleId")
            val quantity = line.int("quantity") ?: 0
            val available = catalogue.bundleJson(bundle).get("available_bundle_quantity").asInt
            when {
                quantity <= 0 -> bundles.remove(bundleId)
                quantity > available && quantity > (account.cartBundles[bundleId] ?: 0) -> return refused(3, "Only $available of ${bundle.str("description")} left")
                else -> bundles[bundleId] = quantity
            }
        }
        body.str("voucher_code")?.let { account.voucherCode = it }
        account.cartItems.apply { clear(); putAll(items) }
        account.cartBundles.apply { clear(); putAll(bundles) }
        return null
    }

    // --- ads -------------------------------------------------------------------------------------

    /** GET ads: active ads by priority; an ad for a single item is left out while it is out of stock. */
    fun ads(call: Call): Reply = ok(state.ads
        .filter { it.bool("is_active") == true }
        .filter { ad -> ad.str("item_id")?.let { state.items[it] }?.let { catalogue.bestOffer(it) != null } ?: (ad.str("item_id") == null) }
        .sortedBy { it.int("priority") }
        .map {
            json(
                "external_link" to it.str("external_link"),
                "id" to it.int("id"),
                "item_id" to it.str("item_id"),
                "small_image" to it.str("image_code")?.let(state::image),
                "type" to it.int("type"),
                "item_filter_criteria" to it.obj("item_filter_criteria")?.let { c -> pick(c, "brand_codes", "company_codes") },
            )
        })

    /** PUT clicks count: one more click on the ad; answers the new count. */
    fun adClicked(call: Call): Reply {
        val id = call.intVar("id")
        val clicks = state.adClicks[id] ?: throw ApiError(404, "No advertisement $id")
        state.adClicks[id] = clicks + 1
        return ok(json("id" to id, "clicks_count" to clicks + 1))
    }

    // --- notifications ---------------------------------------------------------------------------

    /** GET notifications: the shopper's notifications, newest first, 10 a page. */
    fun notifications(call: Call): Reply {
        val sorted = call.account.notifications.sortedByDescending { it.str("sent_date") }
        val pageOfThem = page(sorted, call.intParam("page_number"), NOTIFICATIONS_PAGE_SIZE)
        return ok(pageOfThem.get("list"))
    }

    /** POST register for push: keeps the device's token for the logged-in shopper. */
    fun registerForPush(call: Call): Reply {
        val body = call.bodyObject()
        val token = body.str("push_notification_token")?.takeIf { it.isNotBlank() }
            ?: return refused(2, "push_notification_token is required")
        body.str("user_id")?.let { if (it != call.account.userId) return refused(5, "user_id is not the logged-in shopper") }
        call.account.pushTokens.add(token)
        return ok(null)
    }

    /** POST unregister: forgets the logged-in shopper's push tokens. */
    fun unregisterFromPush(call: Call): Reply {
        call.account.pushTokens.clear()
        return ok(null)
    }

    private companion object {
        const val NOTIFICATIONS_PAGE_SIZE = 10
    }
}
