/*
 * Stand-in for the app's backend REST server, which can't be had here: the cart part. The cart
 * synchronisation that answers with the order summary (computed from the seeded prices, supplier
 * discounts, VAT, bundle prices and the shopper's promotion), the shopper's promotion, the check
 * of a cart before checkout (active offers, stock, quotas, prices, bundle stock) and the
 * replacements of unavailable lines from other suppliers of the same item. The cart itself is
 * stored per shopper by Shopping.storeCart. Checkout (Checkout.kt) reads the summary of the lines
 * an order sends, with its voucher, and the shipments the check computes for a valid order.
 */
package stub.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode

internal class Cart(private val state: State, private val catalogue: Catalogue, private val shopping: Shopping) {

    private val Call.account: ShopperAccount get() = shopper!!

    /** PUT my cart order summary: stores the sent cart as PUT my cart does, then answers its summary. */
    fun putMyCartAndGetOrderSummary(call: Call): Reply = shopping.storeCart(call) ?: ok(orderSummary(call.account))

    /** GET my promotion: the shopper's seeded promotion (its segments by order total), or none. */
    fun myPromotion(call: Call): Reply = ok(promotionOf(call.account))

    private fun promotionOf(account: ShopperAccount): JsonObject? = state.seed.obj("shopper_promotions")?.obj(account.userId)

    /** Rounds to cents half up from the decimal text, as the summary's amounts are rounded. */
    private fun cents(value: Double): Double = BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()

    /**
     * The OrderSummary shape for the stored cart. Items count at their supplier's price after
     * discount, bundles at their price before the bundle discount, which is then taken off as
     * bundles_discount_amount. VAT is on items only. The promotion segment is the one whose range
     * holds the subtotal; its percent applies to the items (bundles excluded), up to its cap.
     * [items] and [bundles] are the stored cart unless an order sends its own lines. A [voucher]
     * (a valid one, as Checkout.voucherFor finds it) takes its percent (or its amount) off the
     * items it covers (of its company, and of Ixrador's suppliers when it says so), up to its cap;
     * voucher and promotion never add up: the larger is taken off, the voucher on a tie.
     */
    fun orderSummary(
        account: ShopperAccount,
        items: Map<Pair<String, Int>, Int> = account.cartItems,
        bundles: Map<Int, Int> = account.cartBundles,
        voucher: JsonObject? = null,
    ): JsonObject {
        var before = 0.0
        var itemsAfter = 0.0
        var vat = 0.0
        var units = 0
        var priceMissing = false
        var voucherBase = 0.0
        for ((line, quantity) in items) {
            val item = state.items.getValue(line.first)
            val offer = catalogue.offerOf(item, line.second)
            val price = offer?.let { catalogue.priceAfterDiscount(item, it) }
            if (price == null || (item.dbl("price") ?: 0.0) == 0.0) priceMissing = true
            before += (item.dbl("price") ?: 0.0) * quantity
            itemsAfter += (price ?: 0.0) * quantity
            vat += money((price ?: 0.0) * state.vatPercent / 100) * quantity
            units += quantity
            val supplier = state.suppliers[line.second]
            if (voucher != null && voucher.str("company_code").let { it == null || it == item.str("company_code") } &&
                (voucher.bool("is_only_for_ixrador_items") != true || supplier?.bool("is_ixrador_supplier") == true)
            ) voucherBase += (price ?: 0.0) * quantity
        }
        var bundlesPublic = 0.0
        var bundlesBefore = 0.0
        var bundlesDiscount = 0.0
        for ((bundleId, quantity) in bundles) {
            val bundle = catalogue.bundleJson(state.bundles.getValue(bundleId), quantity)
            bundlesPublic += bundle.dbl("public_price")!! * quantity
            bundlesBefore += bundle.dbl("bundle_price_before_discount")!! * quantity
            bundlesDiscount += (bundle.dbl("bundle_price_before_discount")!! - bundle.dbl("bundle_price_after_discount")!!) * quantity
            units += quantity
        }
        before += cents(bundlesPublic)
        val subtotal = itemsAfter + cents(bundlesBefore)
        val discount = cents(before - subtotal)
        val segment = promotionOf(account)?.objects("segments")
            ?.firstOrNull { (it.dbl("order_total_amount_from") ?: 0.0) <= subtotal && subtotal <= (it.dbl("order_total_amount_to") ?: 0.0) }
        val segmentPercent = segment?.dbl("discount_percent") ?: 0.0
        val cap = segment?.dbl("cap")?.takeIf { it > 0 } ?: Double.MAX_VALUE
        val segmentPromotion = minOf(cents(itemsAfter * segmentPercent / 100), cap)
        val voucherAmount = voucher?.let {
            val off = if ((it.dbl("discount_percent") ?: 0.0) > 0) voucherBase * it.dbl("discount_percent")!! / 100 else minOf(it.dbl("discount_amount") ?: 0.0, voucherBase)
            minOf(cents(off), it.dbl("cap")?.takeIf { c -> c > 0 } ?: Double.MAX_VALUE)
        } ?: 0.0
        val voucherTaken = voucherAmount > 0 && voucherAmount >= segmentPromotion
        val promotion = if (voucherTaken) 0.0 else segmentPromotion
        val bundleDiscount = cents(bundlesDiscount)
        val totalVat = cents(vat)
        return json(
            "bundles_discount_amount" to bundleDiscount,
            "total_due" to cents(subtotal + totalVat - bundleDiscount - promotion - (if (voucherTaken) voucherAmount else 0.0)),
            "creditBalanceInUse" to 0.0,
            "creditBalance" to null,
            "total_before_discount" to cents(before),
            "subtotal" to cents(subtotal),
            "discount_amount" to discount,
            "discount_percent" to if (before != 0.0) cents(discount / before) * 100 else 0.0,
            "promotionsDiscountPercent" to segmentPercent,
            "promotion_discount_amount" to cents(promotion + bundleDiscount),
            "units_count" to units,
            "voucher_discount_amount" to if (voucherTaken) voucherAmount else 0.0,
            "voucher_discount_percent" to if (voucherTaken) voucher?.dbl("discount_percent") else null,
            "promotionShouldBeZero" to (bundles.isNotEmpty() && items.isEmpty()),
            "hasUnavailablePrice" to priceMissing,
            "currency_name" to state.currencyName,
        )
    }

    /**
     * POST validate: checks the sent item lines and bundles against the catalogue. A line whose
     * supplier no longer offers the item is inactive; one above the supplier's stock is
     * insufficient, and replaceable when other suppliers have the item in stock; an item above its
     * quota, or sent at another price than today's, is reported too. Each finding has a message.
     * Answers in the OrderResponse shape: the findings in vaildate_order and validate_bundle, and
     * the shipments of the lines (see shipments).
     */
    fun validate(call: Call): Reply = ok(findings(call.bodyObject()))

    /** What validate answers for an order's body (item_lines and bundles); placing an order checks the same. */
    fun findings(body: JsonObject): JsonObject {
        val inactive = mutableListOf<JsonObject>()
        val insufficient = mutableListOf<JsonObject>()
        val replaceable = mutableListOf<JsonObject>()
        val quotas = mutableListOf<JsonObject>()
        val prices = mutableListOf<JsonObject>()
        val messages = mutableListOf<JsonObject>()
        fun message(itemId: String, text: String, isActive: Boolean, isReplaceable: Boolean) =
            messages.add(json("item_id" to itemId, "message" to text, "isActive" to isActive, "is_replaceable" to isReplaceable))

        val lines = body.objects("item_lines")
        for (line in lines) {
            val itemId = line.str("item_id") ?: throw ApiError(400, "An item line has no item_id")
            val supplierId = line.int("supplier_id") ?: throw ApiError(400, "An item line has no supplier_id")
            val quantity = line.int("quantity") ?: 0
            val item = state.items[itemId]
            val offer = item?.let { catalogue.offerOf(it, supplierId) }
            val name = item?.str("description") ?: itemId
            val supplierName = state.suppliers[supplierId]?.str("name")
            val elsewhere = item?.let { catalogue.offersInStock(it).filter { o -> o.int("supplier_id") != supplierId } }.orEmpty()
            if (item == null || offer == null) {
                inactive.add(json("item_id" to itemId))
                message(itemId, "$name is no longer offered by $supplierName", false, elsewhere.isNotEmpty())
                if (elsewhere.isNotEmpty()) replaceable.add(json("item_id" to itemId, "supplier_id" to supplierId, "unavaiable_quantity" to quantity))
                continue
            }
            val stock = offer.int("available_quantity") ?: 0
            if (quantity > stock) {
                insufficient.add(json("supplier_id" to supplierId, "available_quantity" to stock, "item_id" to itemId))
                message(itemId, "Only $stock of $name left at $supplierName", true, elsewhere.isNotEmpty())
                if (elsewhere.isNotEmpty()) replaceable.add(json("item_id" to itemId, "supplier_id" to supplierId, "unavaiable_quantity" to quantity - stock))
            }
            val price = catalogue.priceAfterDiscount(item, offer)
            if (line.dbl("price_after_discount")?.let { money(it) != price } == true) {
                prices.add(json(
                    "price_after_discount" to price, "price_before_discount" to item.dbl("price"),
                    "discount_percent" to (offer.dbl("discount_percent") ?: 0.0), "vat_amount" to money(price * state.vatPercent / 100),
                    "supplier_id" to supplierId, "item_id" to itemId,
                ))
                message(itemId, "The price of $name at $supplierName is now $price ${state.currencyName}", true, false)
            }
        }
        lines.groupBy { it.str("item_id") }.forEach { (itemId, itemLines) ->
            val quota = state.items[itemId]?.int("quota") ?: return@forEach
            if (itemLines.sumOf { it.int("quantity") ?: 0 } > quota) {
                quotas.add(json("quota" to quota, "item_id" to itemId))
                message(itemId!!, "At most $quota of ${state.items.getValue(itemId).str("description")} per order", true, false)
            }
        }

        val inactiveBundles = mutableListOf<JsonObject>()
        val insufficientBundles = mutableListOf<JsonObject>()
        val bundleMessages = mutableListOf<JsonObject>()
        for (line in body.objects("bundles")) {
            val bundleId = line.int("bundle_id") ?: throw ApiError(400, "A bundle line has no bundle_id")
            val seedBundle = state.bundles[bundleId]?.takeIf { state.suppliers[it.int("supplier_id")]?.bool("is_active") == true }
            if (seedBundle == null) {
                inactiveBundles.add(json("bundle_id" to bundleId))
                bundleMessages.add(json("bundle_id" to bundleId, "message" to "This bundle is no longer offered"))
                continue
            }
            val bundle = catalogue.bundleJson(seedBundle)
            val available = bundle.get("available_bundle_quantity").asInt
            if ((line.int("bundle_quantity") ?: 0) > available) {
                insufficientBundles.add(json("bundle_id" to bundleId, "available_quantity" to available))
                bundleMessages.add(json("bundle_id" to bundleId, "message" to "Only $available of ${bundle.str("description")} left"))
            }
        }
        val validateBundle = json(
            "changed_prices_bundles" to emptyList<Any>(),
            "inactive_bundles" to inactiveBundles,
            "insufficient_bundles" to insufficientBundles,
            "is_valid_order_bundles" to bundleMessages.isEmpty(),
            "messages" to bundleMessages.map { it.str("message") },
            "bundle_messages" to bundleMessages,
        )
        val findings = json(
            "changed_prices_items" to prices,
            "replaceable_items" to replaceable,
            "exceeded_items_quota" to quotas,
            "inactive_items" to inactive,
            "insufficient_items" to insufficient,
            "item_messages" to messages,
            "is_valid_order" to messages.isEmpty(),
            "validate_bundle" to validateBundle,
        )
        return findings.deepCopy().apply {
            add("vaildate_order", findings)
            add("shipments", json("shipments" to shipments(lines, body.objects("bundles"))))
            addProperty("order_id", 0)
        }
    }

    /**
     * The Shipment shape: one shipment per supplier, numbered in the order the lines name them,
     * with the supplier's delivery schedule, minimum order, shipping mode and zone, its item lines
     * (ItemLine: line totals after and before discount, VAT in total_due) and its bundles
     * (BundleLine). Lines the supplier no longer offers are left out.
     */
    private fun shipments(itemLines: List<JsonObject>, bundleLines: List<JsonObject>): List<JsonObject> {
        val items = itemLines.mapNotNull { line ->
            val item = state.items[line.str("item_id")] ?: return@mapNotNull null
            val supplierId = line.int("supplier_id") ?: return@mapNotNull null
            val offer = catalogue.offerOf(item, supplierId) ?: return@mapNotNull null
            val quantity = line.int("quantity") ?: 0
            val unit = catalogue.priceAfterDiscount(item, offer)
            supplierId to json(
                "image" to state.image(item.str("id")!!.lowercase()), "image_code" to item.str("id")!!.lowercase(),
                "item_description" to item.str("description"), "item_id" to item.str("id"),
                "note" to null, "notes" to null, "status" to null, "suppliers" to null,
                "total_due" to money(unit * quantity + money(unit * state.vatPercent / 100) * quantity), "total_quantity" to quantity,
                "company_code" to item.str("company_code"), "company_name" to state.lookupName("companies", item.str("company_code")),
                "discount" to (offer.dbl("discount_percent") ?: 0.0), "is_best_supplier" to (catalogue.bestOffer(item) === offer),
                "price_after_discount" to money(unit * quantity), "price_before_discount" to money(item.dbl("price")!! * quantity),
                "quantity" to quantity, "supplier_id" to supplierId, "supplier_name" to state.suppliers[supplierId]?.str("name"),
                "unit_price_after_discount" to unit, "unit_price_before_discount" to item.dbl("price"),
            )
        }
        val bundles = bundleLines.mapNotNull { line ->
            val seedBundle = state.bundles[line.int("bundle_id")] ?: return@mapNotNull null
            val quantity = line.int("bundle_quantity") ?: 0
            val bundle = catalogue.bundleJson(seedBundle, quantity)
            val supplier = state.suppliers.getValue(seedBundle.int("supplier_id")!!)
            val parts = bundle.objects("required_items") + bundle.objects("discounted_items")
            val unit = bundle.dbl("bundle_price_after_discount")!!
            supplier.int("id")!! to json(
                "bundle_id" to seedBundle.int("id"), "bundle_items" to parts, "bundle_items_total_quantity" to parts.sumOf { it.int("quantity")!! } * quantity,
                "bundle_quantity" to quantity, "description" to bundle.str("description"), "image" to bundle.get("image"),
                "is_ixrador_supplier" to (supplier.bool("is_ixrador_supplier") ?: false), "item_line_id" to seedBundle.int("id"),
                "items_count" to parts.size, "note" to null, "status" to 0, "supplier_name" to supplier.str("name"),
                "total_price_after_discount" to money(unit * quantity), "unit_price_after_discount" to unit,
                "bundle_discount_percent" to bundle.dbl("bundle_discount_percent"), "bundle_items_count" to parts.size,
                "bundle_items_quantity" to parts.sumOf { it.int("quantity")!! }, "bundle_name" to bundle.str("description"),
                "bundle_price_after_discount" to unit, "bundle_price_before_discount" to bundle.dbl("bundle_price_before_discount"),
                "bundle_public_price" to bundle.dbl("public_price"), "image_code" to "bundle-${seedBundle.int("id")}",
                "price_after_discount" to money(unit * quantity), "supplier_id" to supplier.int("id"),
                "suppliers_discount_percent" to bundle.dbl("suppliers_discount_percent"),
            )
        }
        val suppliers = (items.map { it.first } + bundles.map { it.first }).distinct()
        return suppliers.mapIndexed { index, supplierId ->
            val supplier = state.suppliers.getValue(supplierId)
            val itemsOf = items.filter { it.first == supplierId }.map { it.second }
            val bundlesOf = bundles.filter { it.first == supplierId }.map { it.second }
            json(
                "shipment_number" to index + 1,
                "shipment_items_count" to itemsOf.size + bundlesOf.size,
                "supplier_id" to supplierId,
                "supplier_name" to supplier.str("name"),
                "supplier_delivery_schedule" to supplier.str("delivery_schedule").orEmpty(),
                "supplier_minimum_order_amount" to (supplier.dbl("min_order_amount") ?: 0.0),
                "shipping_mode" to supplier.str("shipping_mode"),
                "delivery_zone" to supplier.int("delivery_zone")?.toString(),
                "items" to itemsOf,
                "bundles" to bundlesOf,
            )
        }
    }

    /**
     * POST supplier items replacements: for each unavailable line (item, supplier, quantity), the
     * other suppliers that have the same item in stock, the best discount first, each with the
     * part of the unavailable quantity it can take until all of it is covered.
     */
    fun replacements(call: Call): Reply {
        val wanted = call.body().takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }
            ?: throw ApiError(400, "The body must be a list of replaceable items")
        return ok(wanted.mapNotNull { line ->
            val item = state.items[line.str("item_id")] ?: return@mapNotNull null
            val supplierId = line.int("supplier_id")
            val missing = line.int("unavaiable_quantity") ?: 0
            val supplier = state.suppliers[supplierId]
            val offer = supplierId?.let { catalogue.offerOf(item, it) }
            var left = missing
            val others = catalogue.offersInStock(item).filter { it.int("supplier_id") != supplierId }
                .sortedWith(compareByDescending<JsonObject> { it.dbl("discount_percent") ?: 0.0 }.thenByDescending { it.int("available_quantity") ?: 0 })
                .mapNotNull { other ->
                    val take = minOf(left, other.int("available_quantity") ?: 0)
                    if (take <= 0) return@mapNotNull null
                    left -= take
                    val otherSupplier = state.suppliers.getValue(other.int("supplier_id")!!)
                    json(
                        "is_ixrador_supplier" to (otherSupplier.bool("is_ixrador_supplier") ?: false),
                        "is_zone_zero" to (otherSupplier.int("delivery_zone") == 0),
                        "price_after_discount" to catalogue.priceAfterDiscount(item, other),
                        "supplier_discount" to (other.dbl("discount_percent") ?: 0.0),
                        "supplier_id" to otherSupplier.int("id"),
                        "supplier_name" to otherSupplier.str("name"),
                        "supplier_quantity" to take,
                    )
                }
            json(
                "available_suppliers" to others,
                "is_ixrador_supplier" to (supplier?.bool("is_ixrador_supplier") ?: false),
                "is_zone_zero" to (supplier?.int("delivery_zone") == 0),
                "item_description" to item.str("description"),
                "item_id" to item.str("id"),
                "price_after_discount" to offer?.let { catalogue.priceAfterDiscount(item, it) },
                "supplier_discount" to offer?.dbl("discount_percent"),
                "supplier_name" to supplier?.str("name"),
                "unavailable_quantity" to missing,
            )
        })
    }
}
