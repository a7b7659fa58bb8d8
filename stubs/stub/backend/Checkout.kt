/*
 * Stand-in for the app's backend REST server, which can't be had here: the checkout and payment
 * part. The shopper's credit (the digital wallet of Account.kt) paid and refunded, the vouchers
 * offered to the shopper and their validation (seeded under vouchers), the order summary of an
 * order's lines with its voucher, the delivery times of sorting hubs (seeded under
 * delivery_rounds), placing an order (checked as the cart check does, then stored with its
 * payments, paid from the wallet where it says so, and the cart emptied) and changing the payment
 * method of an order that waits for its card payment. Orders paid online (the seeded payment
 * methods marked pays_online) get the address of the card payment page (CardPayments.kt), which
 * marks them paid.
 */
package stub.backend

import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

internal class Checkout(private val state: State, private val cart: Cart, private val wallets: Account, private val cardPageUrl: () -> String) {

    private val Call.account: ShopperAccount get() = shopper!!

    /** Voucher codes each shopper (by user id) has used on a placed order. */
    private val usedVouchers = mutableMapOf<String, MutableSet<String>>()

    private val vouchers: List<JsonObject> = state.seed.objects("vouchers")
    private val onlinePaymentTypes: Set<Int> =
        state.seed.objects("payment_methods").filter { it.bool("pays_online") == true }.map { it.int("type")!! }.toSet()
    private val paymentTypes: Set<Int> = state.seed.objects("payment_methods").map { it.int("type")!! }.toSet()
    private val zone: ZoneId = ZoneId.of(state.seed.obj("geolocation")?.str("timezone") ?: "UTC")

    // --- vouchers --------------------------------------------------------------------------------

    private fun validTo(voucher: JsonObject): Instant =
        Instant.now().truncatedTo(ChronoUnit.DAYS).plus((voucher.int("valid_days") ?: 0).toLong(), ChronoUnit.DAYS)

    private fun offeredTo(voucher: JsonObject, account: ShopperAccount): Boolean =
        voucher.strings("shoppers").let { it.isEmpty() || account.userId in it }

    private fun voucherJson(voucher: JsonObject): JsonObject = pick(
        voucher, "cap", "discount_amount", "discount_percent", "min_order_amount", "voucher_code", "company_code", "is_only_for_ixrador_items",
    ).apply { addProperty("valid_to", validTo(voucher).toString()) }

    /** GET my vouchers: those offered to the shopper that are still valid and not used yet. */
    fun myVouchers(call: Call): Reply = ok(vouchers.filter {
        offeredTo(it, call.account) && validTo(it).isAfter(Instant.now()) && it.str("voucher_code") !in usedVouchers[call.account.userId].orEmpty()
    }.map(::voucherJson))

    /**
     * The voucher [code] for an order of [total] (its subtotal): the seeded voucher when the shopper
     * may use it now, else the reason it can't be used.
     */
    private fun voucherFor(account: ShopperAccount, code: String, total: Double?): Pair<JsonObject?, String?> {
        val voucher = vouchers.firstOrNull { it.str("voucher_code").equals(code, ignoreCase = true) && offeredTo(it, account) }
            ?: return null to "There is no voucher with the code $code"
        val min = voucher.dbl("min_order_amount") ?: 0.0
        return when {
            !validTo(voucher).isAfter(Instant.now()) -> null to "The voucher $code has expired"
            voucher.str("voucher_code") in usedVouchers[account.userId].orEmpty() -> null to "You have already used the voucher $code"
            total != null && total < min -> null to "The voucher $code needs an order of at least ${min.toInt()} ${state.currencyName}"
            else -> voucher to null
        }
    }

    /** GET validate voucher: whether voucher_code can be used on an order of total_order_amount, and what it takes off. */
    fun validateVoucher(call: Call): Reply {
        val code = call.param("voucher_code") ?: throw ApiError(400, "voucher_code is required")
        val total = call.param("total_order_amount")?.let { it.toDoubleOrNull() ?: throw ApiError(400, "total_order_amount must be a number") }
        val (voucher, reason) = voucherFor(call.account, code, total)
        return ok(
            if (voucher == null) json("is_valid" to false, "message" to reason)
            else pick(voucher, "cap", "description", "discount_amount", "discount_percent", "company_code", "is_only_for_ixrador_items").apply {
                addProperty("is_valid", true)
                add("message", null)
            },
        )
    }

    // --- order summary and delivery times --------------------------------------------------------

    private fun itemsOf(body: JsonObject): Map<Pair<String, Int>, Int> = body.objects("item_lines").associate {
        (it.str("item_id") ?: throw ApiError(400, "An item line has no item_id")) to (it.int("supplier_id") ?: throw ApiError(400, "An item line has no supplier_id")) to (it.int("quantity") ?: 0)
    }.filterKeys { it.first in state.items }

    private fun bundlesOf(body: JsonObject): Map<Int, Int> = body.objects("bundles").associate {
        (it.int("bundle_id") ?: throw ApiError(400, "A bundle line has no bundle_id")) to (it.int("bundle_quantity") ?: 0)
    }.filterKeys { it in state.bundles }

    /** The voucher the body names, checked against the lines' subtotal; null when it names none. */
    private fun sentVoucher(account: ShopperAccount, body: JsonObject, items: Map<Pair<String, Int>, Int>, bundles: Map<Int, Int>): Pair<JsonObject?, String?> {
        val code = body.str("voucher_code")?.takeIf { it.isNotBlank() } ?: return null to null
        return voucherFor(account, code, cart.orderSummary(account, items, bundles).dbl("subtotal"))
    }

    /** POST order summary: the OrderSummary of the sent lines, with the sent voucher taken off when it is valid. */
    fun orderSummary(call: Call): Reply {
        val body = call.bodyObject()
        val items = itemsOf(body)
        val bundles = bundlesOf(body)
        return ok(cart.orderSummary(call.account, items, bundles, sentVoucher(call.account, body, items, bundles).first))
    }

    /** GET delivery time: the next delivery round of each asked sorting hub that has one. */
    fun deliveryTime(call: Call): Reply {
        val rounds = state.seed.obj("delivery_rounds")
        return ok(call.params("sorting_hubs_codes").distinct().mapNotNull { code ->
            val round = rounds?.obj(code) ?: return@mapNotNull null
            val day = LocalDate.now(zone).plusDays((round.int("days_after") ?: 0).toLong())
            fun at(time: String?) = day.atTime(LocalTime.parse(time ?: "00:00")).atZone(zone).toInstant().toString()
            json("sorting_hub_code" to code, "delivery_start_time" to at(round.str("from")), "delivery_end_time" to at(round.str("to")))
        })
    }

    // --- orders ----------------------------------------------------------------------------------

    /**
     * Checks the payments of an order due [totalDue]: known methods with positive amounts, the
     * wallet part within the order's total (1002) and within the shopper's balance (1001). The
     * refusal, or null when they can be taken.
     */
    private fun refusePayments(account: ShopperAccount, payments: List<JsonObject>, totalDue: Double): Reply? {
        if (payments.isEmpty()) return refused(7, "Choose a payment method")
        payments.firstOrNull { it.int("payment_method") !in paymentTypes || (it.dbl("amount") ?: 0.0) <= 0 }
            ?.let { return refused(7, "Payment method ${it.int("payment_method")} can't take ${it.dbl("amount")}") }
        val wallet = payments.filter { it.int("payment_method") == WALLET }.sumOf { it.dbl("amount")!! }
        return when {
            money(wallet) > totalDue -> refused(1002, "The Ixrador credit used is more than the order's total due")
            money(wallet) > wallets.balanceOf(account.userId) -> refused(1001, "Your Ixrador credit balance is not enough for this payment")
            else -> null
        }
    }

    /** Takes the wallet part of [payments] from the balance (giving back that of the payments they replace) and records them. */
    private fun pay(account: ShopperAccount, order: JsonObject, payments: List<JsonObject>) {
        fun wallet(of: List<JsonObject>) = of.filter { it.int("payment_method") == WALLET }.sumOf { it.dbl("amount")!! }
        val change = money(wallet(order.objects("payments")) - wallet(payments))
        if (change != 0.0) wallets.record(account.userId, change, (if (change < 0) "Payment for order " else "Refund for order ") + order.int("id"))
        val online = payments.any { it.int("payment_method") in onlinePaymentTypes }
        order.add("payments", jsonArray(payments))
        order.addProperty("status", if (online) PENDING_PAYMENT else PENDING)
    }

    /** The PaymentData shape: the card page of an order waiting for its card payment, else no address. */
    private fun paymentData(order: JsonObject): JsonObject? =
        if (order.str("status") == PENDING_PAYMENT) json("payment_url" to "${cardPageUrl()}pay/${order.int("id")}") else null

    /**
     * POST orders: the order's lines are checked as the cart check does; an order that fails the
     * check is answered with the findings and not placed. Otherwise its voucher and payments are
     * checked, and the order is stored with the server's total, its shipments and its payments:
     * the wallet part is taken from the balance, a card payment leaves it waiting for payment (with
     * the card page's address in payment_data), and the shopper's cart is emptied.
     */
    fun placeOrder(call: Call): Reply {
        val body = call.bodyObject()
        val account = call.account
        val answer = cart.findings(body)
        if (answer.bool("is_valid_order") != true || answer.obj("validate_bundle")?.bool("is_valid_order_bundles") != true) return ok(answer)
        val items = itemsOf(body)
        val bundles = bundlesOf(body)
        val (voucher, reason) = sentVoucher(account, body, items, bundles)
        if (reason != null) return refused(8, reason)
        val summary = cart.orderSummary(account, items, bundles, voucher)
        val payments = body.objects("payment_methods")
        refusePayments(account, payments, summary.dbl("total_due")!!)?.let { return it }

        val id = (state.shoppers.flatMap { it.orders }.mapNotNull { it.int("id") }.maxOrNull() ?: 0) + 1
        val order = json(
            "id" to id, "total" to summary.dbl("total_due"), "submitted_date" to Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(),
            "item_lines" to body.get("item_lines"), "bundles" to body.get("bundles"), "voucher_code" to voucher?.str("voucher_code"),
            "shopper_note" to body.str("shopper_note"), "shipments" to answer.obj("shipments")?.get("shipments"), "failed_payments" to 0,
        )
        pay(account, order, payments)
        account.orders.add(order)
        voucher?.let { usedVouchers.getOrPut(account.userId) { mutableSetOf() }.add(it.str("voucher_code")!!) }
        account.cartItems.clear()
        account.cartBundles.clear()
        account.voucherCode = ""
        return ok(answer.apply {
            addProperty("order_id", id)
            addProperty("status", STATUS_CODES.getValue(order.str("status")!!))
            add("payment_data", paymentData(order))
        })
    }

    /**
     * PUT change payment method: new payments for an order of the shopper's that waits for its
     * card payment, within the configured window (failed_payment_orders_duration minutes) from its
     * submission, checked as an order's are. A method left with nothing to pay (the one the app
     * sends beside credit that covers the whole due) is no payment and is dropped. Another card
     * payment gets the card page again; any other method places the order.
     */
    fun changePaymentMethod(call: Call): Reply {
        val account = call.account
        val id = call.intVar("id")
        val order = account.orders.firstOrNull { it.int("id") == id } ?: return refused(9, "There is no order $id")
        if (order.str("status") != PENDING_PAYMENT) return refused(10, "Order $id is not waiting for its payment")
        val window = (state.configuration.int("failed_payment_orders_duration") ?: 0).toLong()
        if (Instant.parse(order.str("submitted_date")).plus(window, ChronoUnit.MINUTES).isBefore(Instant.now())) {
            return refused(11, "The time to pay order $id has run out")
        }
        val payments = call.body().takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }?.filter { it.dbl("amount") != 0.0 }
            ?: throw ApiError(400, "The body must be a list of payments")
        refusePayments(account, payments, order.dbl("total")!!)?.let { return it }
        pay(account, order, payments)
        return ok(json("payment_data" to paymentData(order), "status" to STATUS_CODES.getValue(order.str("status")!!)))
    }

    /** The card page's answer for the order [id]: what it is to pay, or null when it waits for no payment. */
    fun cardPayment(id: Int): Pair<ShopperAccount, JsonObject>? = state.shoppers.firstNotNullOfOrNull { account ->
        account.orders.firstOrNull { it.int("id") == id && it.str("status") == PENDING_PAYMENT }?.let { account to it }
    }

    /** What the card page does once the card is charged or declined. */
    fun cardPaid(order: JsonObject, approved: Boolean) {
        if (approved) order.addProperty("status", PENDING)
        else order.addProperty("failed_payments", (order.int("failed_payments") ?: 0) + 1)
    }

    private companion object {
        const val WALLET = 1
        const val PENDING = "Pending"
        const val PENDING_PAYMENT = "PendingPayment"

        /** Order statuses as the app's OrderStatus numbers them. */
        val STATUS_CODES = mapOf(PENDING to 0, PENDING_PAYMENT to 6)
    }
}
