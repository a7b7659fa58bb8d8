/*
 * Stand-in for the app's backend REST server, which can't be had here: the catalogue part.
 * Lookups, the shopper items search (filters, text search, predictions for a typed term, sorting,
 * paging, the lookups of the results), item details, bundles and suppliers, all computed from the seeded items and their
 * supplier offers: prices after discount, VAT, best offer, stock and bundle totals.
 */
package stub.backend

import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

internal class Catalogue(private val state: State) {

    // --- offers and products ---------------------------------------------------------------------

    private fun supplierOf(offer: JsonObject): JsonObject? =
        state.suppliers[offer.int("supplier_id")]?.takeIf { it.bool("is_active") == true }

    /** Offers of active suppliers that still have stock. */
    fun offersInStock(item: JsonObject): List<JsonObject> =
        item.objects("offers").filter { supplierOf(it) != null && (it.int("available_quantity") ?: 0) > 0 }

    /** The cheapest offer in stock (the highest discount), the larger stock on a tie. */
    fun bestOffer(item: JsonObject): JsonObject? =
        offersInStock(item).maxWithOrNull(compareBy<JsonObject> { it.dbl("discount_percent") ?: 0.0 }.thenBy { it.int("available_quantity") ?: 0 })

    fun offerOf(item: JsonObject, supplierId: Int): JsonObject? =
        item.objects("offers").firstOrNull { it.int("supplier_id") == supplierId && supplierOf(it) != null }

    fun priceAfterDiscount(item: JsonObject, offer: JsonObject): Double =
        money(item.dbl("price")!! * (1 - (offer.dbl("discount_percent") ?: 0.0) / 100))

    /** The app's Offer shape for one supplier's offer of an item. */
    fun offerJson(item: JsonObject, offer: JsonObject, isBest: Boolean): JsonObject {
        val supplier = state.suppliers.getValue(offer.int("supplier_id")!!)
        val price = priceAfterDiscount(item, offer)
        return json(
            "available_quantity" to (offer.int("available_quantity") ?: 0),
            "discount_percent" to (offer.dbl("discount_percent") ?: 0.0),
            "price_after_discount" to price,
            "supplier_id" to supplier.int("id"),
            "supplier_name" to supplier.str("name"),
            "supplier_name_ar" to supplier.str("name_ar"),
            "vat_amount" to money(price * state.vatPercent / 100),
            "currencyCode" to state.currencyCode,
            "currencyName" to state.currencyName,
            "quantity" to 0,
            "delivery_zone" to supplier.int("delivery_zone"),
            "is_best" to isBest,
            "modificationDate" to offer.str("modification_date"),
            "is_ixrador_supplier" to (supplier.bool("is_ixrador_supplier") ?: false),
            "supplier_sorting_hub_code" to supplier.str("sorting_hub_code"),
            "is_fulfilled_by_ixrador" to (supplier.bool("is_fulfilled_by_ixrador") ?: false),
        )
    }

    /**
     * The app's Product shape (search results, home lists). Its best_supplier_price is [best]: the
     * item's best offer, or the one supplier's offer when the list is that supplier's items.
     */
    fun productJson(item: JsonObject, best: JsonObject? = bestOffer(item)): JsonObject {
        val id = item.str("id")!!
        return json(
            "best_supplier_price" to best?.let { offerJson(item, it, it === bestOffer(item)) },
            "company_name" to state.lookupName("companies", item.str("company_code")),
            "company_code" to item.str("company_code"),
            "currency_name" to state.currencyName,
            "currency_code" to state.currencyCode,
            "description" to item.str("description"),
            "description_ar" to item.str("description_ar"),
            "division_thumbnail_image" to item.str("division_code")?.let { state.image("division-$it") },
            "id" to id,
            "image" to state.image(id.lowercase()),
            "is_featured" to (item.bool("is_featured") ?: false),
            "price_before_discount" to item.dbl("price"),
            "quota" to item.int("quota"),
            "division_code" to item.str("division_code"),
            "is_ixrador_supplier" to (best?.let { supplierOf(it)?.bool("is_ixrador_supplier") } ?: false),
        )
    }

    private fun item(id: String): JsonObject = state.items[id] ?: throw ApiError(404, "No item $id")

    // --- lookups ---------------------------------------------------------------------------------

    private fun divisionJson(division: JsonObject): JsonObject {
        val code = division.str("code")!!
        return json("code" to code, "name" to division.str("name"), "image" to state.image("division-$code-large"), "thumbnail_image" to state.image("division-$code"))
    }

    /** GET lookups: divisions, dosage forms, companies, brands, currencies, promoted companies. */
    fun lookups(call: Call): Reply {
        val lookups = state.lookups
        return ok(json(
            "divisions" to lookups.objects("divisions").map(::divisionJson),
            "dosage_forms" to lookups.objects("dosage_forms"),
            "companies" to lookups.objects("companies"),
            "brands" to lookups.objects("brands"),
            "currencies" to lookups.objects("currencies"),
            "promoted_companies" to lookups.strings("promoted_companies").map { code ->
                json("code" to code, "name" to state.lookupName("companies", code), "logo_image" to state.image("company-${code.lowercase()}"))
            },
        ))
    }

    // --- the shopper items search ----------------------------------------------------------------

    private fun words(text: String?): List<String> = text.orEmpty().lowercase().split(' ', ',', '-').filter { it.isNotBlank() }

    private fun searchableText(item: JsonObject): String = listOfNotNull(
        item.str("description"), item.str("description_ar"), item.str("active_substance"),
        state.lookupName("companies", item.str("company_code")), state.lookupName("brands", item.str("brand_code")),
    ).joinToString(" ").lowercase()

    /** How well the item fits the keyword: 0 = not at all; a name starting with it ranks highest. */
    private fun relevance(item: JsonObject, keyword: String?): Int {
        val wanted = words(keyword)
        if (wanted.isEmpty()) return 1
        val text = searchableText(item)
        if (!wanted.all { it in text }) return 0
        val name = item.str("description").orEmpty().lowercase()
        return when {
            name.startsWith(keyword!!.trim().lowercase()) -> 3
            wanted.all { it in name } -> 2
            else -> 1
        }
    }

    /**
     * Predictions (auto_complete) for a term being typed: every typed word must begin a word of
     * the item's names (English or Arabic), active substance, brand or company name.
     */
    private fun predicts(item: JsonObject, keyword: String?): Boolean {
        val itemWords = words(searchableText(item).replace(Regex("[^\\p{L}\\p{N} ]"), " "))
        return words(keyword).all { typed -> itemWords.any { it.startsWith(typed) } }
    }

    /**
     * GET shopper items: every filter the request carries narrows the items (with auto_complete,
     * to the predictions for the keyword), then the list is sorted, paged, and (include_lookups)
     * the lookups present in the results are added.
     */
    fun shopperItems(call: Call): Reply {
        val keyword = call.param("keyword")
        val autoComplete = call.boolParam("auto_complete") ?: false
        val name = call.param("name")
        val divisions = call.params("division_codes")
        val brands = call.params("brand_codes")
        val companies = call.params("company_codes")
        val dosageForms = call.params("dosage_form_codes")
        val activeSubstance = call.param("active_substance")
        val featured = call.boolParam("is_featured")
        val zoneZero = call.boolParam("is_zone_zero")
        val mostSelling = call.boolParam("is_most_selling")
        val withoutSuppliers = call.boolParam("include_items_with_no_suppliers") ?: false
        val supplierId = call.intParam("supplier_id")
        val similarTo = call.param("is_similar_to_item_id")?.let(::item)
        val alternativeTo = call.param("is_alternative_to_item_id")?.let(::item)
        val promotedWith = call.param("promoted_with_item_id")?.let(::item)

        val found = state.items.values.filter { item ->
            val best = bestOffer(item)
            relevance(item, keyword) > 0 &&
                (!autoComplete || predicts(item, keyword)) &&
                (name == null || item.str("description").orEmpty().contains(name, ignoreCase = true)) &&
                (divisions.isEmpty() || item.str("division_code") in divisions) &&
                (brands.isEmpty() || item.str("brand_code") in brands) &&
                (companies.isEmpty() || item.str("company_code") in companies) &&
                (dosageForms.isEmpty() || item.str("dosage_form_code") in dosageForms) &&
                (activeSubstance == null || item.str("active_substance").orEmpty().contains(activeSubstance, ignoreCase = true)) &&
                (featured != true || item.bool("is_featured") == true) &&
                (zoneZero != true || offersInStock(item).any { supplierOf(it)?.int("delivery_zone") == 0 }) &&
                (mostSelling != true || (item.int("sold_count") ?: 0) > 0) &&
                (withoutSuppliers || best != null) &&
                (supplierId == null || offersInStock(item).any { it.int("supplier_id") == supplierId }) &&
                (similarTo == null || (item !== similarTo && item.str("division_code") == similarTo.str("division_code") && item.str("dosage_form_code") == similarTo.str("dosage_form_code"))) &&
                (alternativeTo == null || (item !== alternativeTo && alternativeTo.str("active_substance") != null && item.str("active_substance") == alternativeTo.str("active_substance"))) &&
                (promotedWith == null || (item !== promotedWith && item.str("company_code") == promotedWith.str("company_code")))
        }
        val sorted = found.sortedWith(ordering(call, keyword, mostSelling == true))
        val includeLookups = call.boolParam("include_lookups") == true
        fun present(kind: String, key: String) = if (!includeLookups) null
            else state.lookups.objects(kind).filter { lookup -> found.any { it.str(key) == lookup.str("code") } }
        return ok(json(
            "dosage_forms" to present("dosage_forms", "dosage_form_code"),
            "companies" to present("companies", "company_code"),
            "brands" to present("brands", "brand_code"),
            "divisions" to present("divisions", "division_code")?.map(::divisionJson),
            "items" to page(sorted.map { item -> productJson(item, supplierId?.let { id -> offersInStock(item).first { it.int("supplier_id") == id } } ?: bestOffer(item)) },
                call.intParam("page_number"), call.intParam("page_size")),
        ))
    }

    /**
     * sort_by (the app's SortBy names: Discount, SalesPrice, PharmacistPrice, Alphabetically,
     * MostRelevant) and sort_direction (Asc/Desc). Without one: most sold first for the
     * most-selling list, else the best keyword matches first, then by name.
     */
    private fun ordering(call: Call, keyword: String?, mostSelling: Boolean): Comparator<JsonObject> {
        val byName = compareBy<JsonObject> { it.str("description").orEmpty().lowercase() }
        val bySold = compareByDescending<JsonObject> { it.int("sold_count") ?: 0 }
        val byRelevance = compareByDescending<JsonObject> { relevance(it, keyword) }
        val descending = call.param("sort_direction")?.equals("Desc", ignoreCase = true) == true
        fun directed(comparator: Comparator<JsonObject>) = if (descending) comparator.reversed() else comparator
        return when (call.param("sort_by")?.lowercase()) {
            null -> if (mostSelling) bySold.then(byName) else byRelevance.then(bySold).then(byName)
            "discount" -> directed(compareBy { bestOffer(it)?.dbl("discount_percent") ?: -1.0 }).then(byName)
            "salesprice" -> directed(compareBy { bestOffer(it)?.let { offer -> priceAfterDiscount(it, offer) } ?: Double.MAX_VALUE }).then(byName)
            "pharmacistprice" -> directed(compareBy { it.dbl("price") ?: 0.0 }).then(byName)
            "alphabetically" -> directed(byName)
            "mostrelevant" -> byRelevance.then(bySold).then(byName)
            else -> throw ApiError(400, "Unknown sort_by ${call.param("sort_by")}")
        }
    }

    /** GET item details: the product plus its active substance, category and every offer in stock, the best first. */
    fun itemDetails(call: Call): Reply {
        val item = item(call.vars.getValue("id"))
        val best = bestOffer(item)
        val details = productJson(item).apply {
            remove("best_supplier_price")
            remove("is_ixrador_supplier")
            addProperty("active_substance", item.str("active_substance"))
            addProperty("category_code", item.str("division_code"))
            addProperty("category_name", state.lookupName("divisions", item.str("division_code")))
            add("suppliers_prices", jsonArray(offersInStock(item).sortedByDescending { it === best }.map { offerJson(item, it, it === best) }))
        }
        return ok(details)
    }

    /** POST supplier items: which requested item/supplier pairs the supplier still offers in stock. */
    fun supplierItems(call: Call): Reply {
        val requested = call.bodyObject().objects("requested_items")
        return ok(requested.mapNotNull { wanted ->
            val item = state.items[wanted.str("item_id")] ?: return@mapNotNull null
            val offer = offersInStock(item).firstOrNull { it.int("supplier_id") == wanted.int("supplier_id") } ?: return@mapNotNull null
            json("supplier_id" to offer.int("supplier_id"), "item_id" to item.str("id"), "delivery_zone" to supplierOf(offer)?.int("delivery_zone"))
        })
    }

    // --- bundles ---------------------------------------------------------------------------------

    /**
     * The app's BundleItem shape. Each part is priced from its item's price and the bundle
     * supplier's discount; discounted parts take the bundle discount on top. The bundle totals,
     * its discount and how many bundles the supplier's stock allows are derived from the parts.
     */
    fun bundleJson(bundle: JsonObject, quantity: Int = 0): JsonObject {
        val supplier = state.suppliers.getValue(bundle.int("supplier_id")!!)
        var before = 0.0
        var afterSupplier = 0.0
        var after = 0.0
        var available = bundle.int("max_quantity") ?: Int.MAX_VALUE
        fun part(seedPart: JsonObject, bundleDiscount: Double?): JsonObject {
            val item = state.items.getValue(seedPart.str("item_id")!!)
            val count = seedPart.int("quantity")!!
            val offer = offerOf(item, supplier.int("id")!!)
            val stock = offer?.int("available_quantity") ?: 0
            available = minOf(available, stock / count)
            val supplierPrice = offer?.let { priceAfterDiscount(item, it) } ?: item.dbl("price")!!
            val partPrice = money(supplierPrice * (1 - (bundleDiscount ?: 0.0) / 100))
            before += item.dbl("price")!! * count
            afterSupplier += supplierPrice * count
            after += partPrice * count
            return json(
                "available_quantity" to stock,
                "company_name" to state.lookupName("companies", item.str("company_code")),
                "currency_name" to state.currencyName,
                "division_thumbnail_image" to item.str("division_code")?.let { state.image("division-$it") },
                "image" to state.image(item.str("id")!!.lowercase()),
                "item_description" to item.str("description"),
                "item_id" to item.str("id"),
                "price_after_bundle_discount" to partPrice,
                "quantity" to count,
                "sales_price" to item.dbl("price"),
                "supplier_discount_percent" to (offer?.dbl("discount_percent") ?: 0.0),
            ).apply {
                if (bundleDiscount != null) {
                    addProperty("bundle_discount_percent", bundleDiscount)
                    addProperty("price_before_bundle_discount", supplierPrice)
                }
            }
        }
        val required = bundle.objects("required_items").map { part(it, null) }
        val discounted = bundle.objects("discounted_items").map { part(it, it.dbl("bundle_discount_percent") ?: 0.0) }
        val id = bundle.int("id")!!
        return json(
            "bundle_discount_percent" to money(if (before > 0) 100 * (1 - after / before) else 0.0),
            "bundle_price_after_discount" to money(after),
            "bundle_price_before_discount" to money(before),
            "bundle_supplier_name" to supplier.str("name"),
            "bundle_type" to bundle.int("bundle_type"),
            "delivery_zone" to supplier.int("delivery_zone"),
            "currency_name" to state.currencyName,
            "description" to bundle.str("description"),
            "discounted_items" to discounted,
            "has_bonus_items" to bundle.objects("discounted_items").any { (it.dbl("bundle_discount_percent") ?: 0.0) >= 100.0 },
            "id" to id,
            "image" to state.image("bundle-$id"),
            "is_ixrador_supplier" to (supplier.bool("is_ixrador_supplier") ?: false),
            "items_count" to (bundle.objects("required_items") + bundle.objects("discounted_items")).sumOf { it.int("quantity")!! },
            "quantity" to quantity,
            "available_bundle_quantity" to available.coerceAtLeast(0),
            "public_price" to money(before),
            "required_items" to required,
            "suppliers_discount_percent" to money(if (before > 0) 100 * (1 - afterSupplier / before) else 0.0),
            "modification_date" to bundle.str("modification_date"),
            "supplier_sorting_hub_code" to supplier.str("sorting_hub_code"),
        )
    }

    /** GET bundles: bundles of active suppliers matching the keyword (name or part names), paged. */
    fun bundles(call: Call): Reply {
        val keyword = words(call.param("keyword"))
        val enabled = state.configuration.bool("are_bundles_enabled") != false
        val found = state.bundles.values.filter { bundle ->
            val text = (listOf(bundle.str("description")) + (bundle.objects("required_items") + bundle.objects("discounted_items"))
                .map { state.items[it.str("item_id")]?.str("description") }).joinToString(" ").lowercase()
            enabled && state.suppliers[bundle.int("supplier_id")]?.bool("is_active") == true && keyword.all { it in text }
        }.sortedBy { it.int("id") }
        return ok(page(found.map { bundleJson(it) }, call.intParam("page_number"), call.intParam("page_size")))
    }

    fun bundleDetails(call: Call): Reply =
        ok(bundleJson(state.bundles[call.intVar("id")] ?: throw ApiError(404, "No bundle ${call.vars["id"]}")))

    // --- suppliers -------------------------------------------------------------------------------

    /** GET suppliers: active suppliers by name, paged (10 a page unless page_size says). */
    fun suppliers(call: Call): Reply {
        val active = state.suppliers.values.filter { it.bool("is_active") == true }.sortedBy { it.str("name") }
        val listed = active.map {
            pick(it, "address", "address_ar", "address_sw", "code", "contact_person_mobile", "contact_person_name", "creation_date",
                "governorate_name", "id", "is_active", "name", "name_ar", "name_sw", "region_name", "sorting_hub_code",
                "sorting_hub_name", "supplier_items_last_updated_by", "supplier_items_last_updated_date", "type")
        }
        return ok(page(listed, call.intParam("page_number"), call.intParam("page_size") ?: 10))
    }

    fun supplierDetails(call: Call): Reply {
        val supplier = state.suppliers[call.intVar("id")]?.takeIf { it.bool("is_active") == true }
            ?: throw ApiError(404, "No supplier ${call.vars["id"]}")
        return ok(pick(supplier, "delivery_schedule", "id", "min_order_amount", "name", "shipping_mode", "region_name"))
    }

    // --- images ----------------------------------------------------------------------------------

    /** GET images/{name}: a small PNG whose colour follows from the name, for the image urls above. */
    fun image(call: Call): Reply {
        val name = call.vars.getValue("name")
        val picture = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val hue = (name.removeSuffix(".png").hashCode() and 0xffff) / 65535f
        picture.createGraphics().apply {
            color = Color.getHSBColor(hue, 0.45f, 0.9f)
            fillRect(0, 0, 64, 64)
            dispose()
        }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        return Reply(200, bytes, "image/png")
    }
}
