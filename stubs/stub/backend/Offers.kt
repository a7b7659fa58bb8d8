/*
 * Stand-in for the app's backend REST server, which can't be had here: the offers part (the
 * shopper's promotions, shown on the offers tab). Of the seeded promotions it answers those that
 * are switched on, not yet ended, meant for the logged-in shopper (for every shopper when the
 * seed names none) and not used up by them, in the app's OffersResponse shape: the type as the
 * number the app reads, the shopper's usage count, and the names of the promotion's suppliers.
 */
package stub.backend

import com.google.gson.JsonObject
import java.time.Instant

internal class Offers(private val state: State) {

    private val promotions: List<JsonObject> = state.seed.objects("promotions")

    private fun usageOf(promotion: JsonObject, shopper: ShopperAccount): Int =
        promotion.obj("usages")?.int(shopper.userId) ?: 0

    private fun isOffered(promotion: JsonObject, shopper: ShopperAccount, now: Instant): Boolean =
        promotion.bool("is_active") == true &&
            Instant.parse(promotion.str("valid_to")!!).isAfter(now) &&
            (promotion.value("shopper_ids") == null || shopper.userId in promotion.strings("shopper_ids")) &&
            (promotion.int("max_usages")?.let { usageOf(promotion, shopper) < it } ?: true)

    /** GET my promotions: the promotions the logged-in shopper can still use, in seed order. */
    fun myPromotions(call: Call): Reply {
        val shopper = call.shopper!!
        val now = Instant.now()
        return ok(promotions.filter { isOffered(it, shopper, now) }.map { promotion ->
            pick(promotion, "cap", "companies_codes", "description", "discount_amount", "discount_percent", "divisions_codes",
                "brands_codes", "max_usages", "min_order_amount", "orders_count", "segments", "title", "valid_to", "voucher_code").apply {
                addProperty("type", promotion.int("type").toString())
                addProperty("usage_count", usageOf(promotion, shopper))
                add("suppliers_names", promotion.value("supplier_ids")?.asJsonArray?.map { state.suppliers[it.asInt]?.str("name") }?.let(::jsonArray))
            }
        })
    }
}
