/*
 * Runs MainActivity under Robolectric against BackendStandIn, which is started for each test
 * instance and stopped after each test along with Koin. Helpers log in, walk from the account tab
 * to the order history, find or scroll to a row, open details and confirm a cancel, each waiting
 * through AppRunner until an expected view shows. Tests then compare the screen with the backend's
 * recorded requests, orders, cart, stock and wallet. The summary test logs in first and then calls
 * the use case from Koin directly.
 */
package ixrador.store.orders

import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.allViews
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import ixrador.store.AppRunner
import ixrador.store.MainActivity
import ixrador.store.R
import ixrador.store.common.general.Resource
import ixrador.store.common.model.ordering.details.Orders
import ixrador.store.dashboard.domain.GetMyOrdersSummaryUseCase
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendStandIn

/**
 * Orders from the account tab against the backend stand-in: the history and its pages, an order's
 * suborders and items, cancelling, reordering into the cart, and the orders summary.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersFlowTest {

    /**
     * A field initializer, so every test instance gets its own backend with fresh data.
     */
    private val backend = BackendStandIn.start()
    /**
     * Matched exactly against each recorded request to count history page loads.
     */
    private val historyCall = "GET /api/ordering/orders/v3"

    @After
    fun stop() {
        stopKoin()
        // Koin stops first, then the backend the app was talking to.
        backend.stop()
    }

    private fun shown(activity: MainActivity, id: Int) = AppRunner.shown<View>(activity, id) != null
    private fun text(activity: MainActivity, id: Int) = AppRunner.shown<TextView>(activity, id)?.text?.toString()

    private fun logIn(phone: String, password: String): MainActivity {
        val activity = AppRunner.launch(backend.baseUrl)
        // Login counts as done once the password field is no longer shown.
        AppRunner.logIn(activity, phone, password) { !shown(activity, R.id.et_password) }
        return activity
    }

    /** Logs in and opens the order history from the account tab's orders entry, until its first rows show. */
    private fun openHistory(phone: String, password: String): MainActivity = logIn(phone, password).also { activity ->
        AppRunner.click(activity, R.id.bottom_account_nav_graph) { shown(activity, R.id.tv_orders) }
        // Waits for the first order number, then settles so the rest of the page binds.
        AppRunner.click(activity, R.id.tv_orders) { shown(activity, R.id.tv_order_id) }
        AppRunner.settle(activity)
    }

    /** The history row (an order with its suborders) whose order number is [number], e.g. "#5001", scrolled into view. */
    private fun row(activity: MainActivity, number: String): ViewGroup {
        // The row is the parent of the order-number view whose text equals number exactly, so the
        // number must keep its "#".
        fun find() = AppRunner.allShown<TextView>(activity, R.id.tv_order_id).firstOrNull { it.text == number }?.parent as ViewGroup?
        find()?.let { return it }
        val list = AppRunner.shown<RecyclerView>(activity, R.id.rv_orders)!!
        // Only loaded items are in the paging snapshot; the position is found by the numeric id,
        // e.g. "#5001" gives 5001.
        val position = (list.adapter as PagingDataAdapter<*, *>).snapshot().indexOfFirst { (it as Orders?)?.id == number.removePrefix("#").toInt() }
        list.scrollToPosition(position)
        // Waits until the scrolled-to row is bound before reading it.
        AppRunner.settle(activity) { find() != null }
        // A row still missing fails with its number in the message.
        return checkNotNull(find()) { "no row $number" }
    }

    /** The texts of [id] in every row of the list [listId], scrolled through a row at a time. */
    private fun textsInList(activity: MainActivity, listId: Int, id: Int): List<String> {
        val list = AppRunner.shown<RecyclerView>(activity, listId)!!
        // A linked set keeps the first-seen order and folds equal texts from different rows into
        // one entry.
        val texts = linkedSetOf<String>()
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            // Each position is scrolled to and waited for, so rows off screen are read too.
            AppRunner.settle(activity) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.allViews
                .filter { it.id == id && it.isShown }.forEach { texts.add((it as TextView).text.toString()) }
        }
        return texts.toList()
    }

    /**
     * Searches one row only and ignores hidden views, so null means the control is not offered in
     * that row.
     */
    private fun shownIn(row: ViewGroup, id: Int): View? = row.allViews.firstOrNull { it.id == id && it.isShown }

    /** Opens the details of order [number] by tapping its row. */
    private fun openDetails(activity: MainActivity, number: String) {
        row(activity, number).performClick()
        // The first wait is for the suborders to show; the second lets their content settle.
        AppRunner.settle(activity) { shown(activity, R.id.tv_sub_order_id) }
        AppRunner.settle(activity)
    }

    /** In the cancel dialog: picks the reason at [position] and confirms, which only a picked reason allows. */
    private fun confirmCancel(activity: MainActivity, position: Int) {
        AppRunner.settle(activity) { shown(activity, R.id.btn_yes_cancel_order) }
        val confirm = AppRunner.shown<View>(activity, R.id.btn_yes_cancel_order)!!
        // Confirm stays disabled until a reason is picked.
        assertFalse(confirm.isEnabled)
        // position indexes the spinner's entries.
        AppRunner.shown<Spinner>(activity, R.id.spinnerReason)!!.setSelection(position)
        AppRunner.settle(activity)
        assertTrue(confirm.isEnabled)
        AppRunner.click(activity, R.id.btn_yes_cancel_order)
    }

    /**
     * Looks only among the orders of "shp-1", by the number without its "#".
     */
    private fun status(name: String) = backend.orders("shp-1").first { it.get("id").asInt == name.removePrefix("#").toInt() }.get("status").asString

    @Test
    fun `the history lists the shopper's orders newest first and loads the next page at the end`() {
        val activity = openHistory("01112223334", "Salama#77")
        val list = AppRunner.shown<RecyclerView>(activity, R.id.rv_orders)!!

        // The header counts all 12 orders though the first page holds 10 rows.
        assertEquals(activity.getString(R.string.orders_count_placeholder, 12), text(activity, R.id.tv_orders))
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals("#6012", AppRunner.allShownTexts(activity, R.id.tv_order_id).first())
        // One history call so far: the first page only.
        assertEquals(1, backend.requests.count { it == historyCall })

        list.scrollToPosition(9)
        // Reaching the last loaded row makes the pager fetch the next page, bringing the count to
        // 12.
        assertTrue(AppRunner.await { list.adapter!!.itemCount == 12 })
        list.scrollToPosition(11)
        AppRunner.settle(activity) { "#6001" in AppRunner.allShownTexts(activity, R.id.tv_order_id) }

        // The second page cost exactly one more history call.
        assertEquals(2, backend.requests.count { it == historyCall })
        // Newest first means the oldest order, #6001, ends the list.
        assertEquals("#6001", AppRunner.allShownTexts(activity, R.id.tv_order_id).last())
    }

    @Test
    fun `an order's details show one suborder per supplier with its items and bundle`() {
        val activity = openHistory("01001234567", "Nour@2024")
        openDetails(activity, "#5001")

        // The details screen repeats the order number and shows the total with its currency.
        assertEquals("#5001", text(activity, R.id.tv_order_id))
        assertEquals("EGP 752.18", text(activity, R.id.tv_total_price))
        assertNotNull(AppRunner.shown(activity, R.id.tv_cancel_order))
        // One suborder number per supplier, in row order.
        assertEquals(listOf("#500101", "#500102"), textsInList(activity, R.id.rv_order_items, R.id.tv_sub_order_id))
        // The filter keeps just the one supplier name the assertion is about.
        assertEquals(listOf("Delta Distribution"), textsInList(activity, R.id.rv_order_items, R.id.tv_supplier_name).filter { it.startsWith("Delta") })
        // the items, and the parts of the bundle
        assertEquals(listOf("Paracet 500mg 20 tablets", "Coldex syrup 120ml", "Vitaboost Zinc 30 capsules", "Glucocheck test strips 50"), textsInList(activity, R.id.rv_order_items, R.id.tv_product_name))
        assertEquals(listOf("Cold season pack"), textsInList(activity, R.id.rv_order_items, R.id.tv_bundle_name))
    }

    @Test
    fun `cancelling a pending order changes it at the stand-in and on screen, and a delivered order offers no cancel`() {
        val activity = openHistory("01001234567", "Nour@2024")
        // The pending order offers cancel in its row, the delivered one does not.
        assertNotNull(shownIn(row(activity, "#5001"), R.id.tv_cancel_order))
        assertEquals(null, shownIn(row(activity, "#5002"), R.id.tv_cancel_order))

        shownIn(row(activity, "#5001"), R.id.tv_cancel_order)!!.performClick()
        // Picking the reason at spinner position 3 sends reason code 6 to the backend, as checked
        // below.
        confirmCancel(activity, position = 3)
        // The row loses its cancel control once the cancel is applied.
        AppRunner.settle(activity) { shownIn(row(activity, "#5001"), R.id.tv_cancel_order) == null }

        val order = backend.orders("shp-1").first { it.get("id").asInt == 5001 }
        // The backend's record is checked, not just the screen.
        assertEquals("Canceled", order.get("status").asString)
        assertEquals(6, order.get("cancellation_reason").asInt)
        // The row's status shows the app's own cancelled label.
        assertEquals(activity.getString(R.string.canceled), (shownIn(row(activity, "#5001"), R.id.tv_status) as TextView).text.toString())
        assertTrue(activity.getString(R.string.order_cancelled) in AppRunner.visibleText(activity))
        // the 210 paid from the wallet comes back to it
        assertEquals(1250.75 + 210.0, backend.walletBalance("shp-1"), 0.001)
    }

    @Test
    fun `an order that moved on before the cancel is confirmed stays, and the stand-in's refusal shows`() {
        val activity = openHistory("01001234567", "Nour@2024")
        openDetails(activity, "#5003")
        // The status changes at the backend after the details opened, so the screen still offers
        // cancel.
        backend.setOrderStatus(5003, "OutForDelivery")

        AppRunner.click(activity, R.id.tv_cancel_order)
        confirmCancel(activity, position = 1)
        // The backend's refusal message is what reaches the screen.
        AppRunner.settle(activity) { "Order 5003 can no longer be cancelled" in AppRunner.visibleText(activity) }

        // On failure the message lists the whole visible text.
        assertTrue(AppRunner.visibleText(activity).toString(), "Order 5003 can no longer be cancelled" in AppRunner.visibleText(activity))
        // The order keeps the status set above, and the wallet is untouched.
        assertEquals("OutForDelivery", status("#5003"))
        assertEquals(1250.75, backend.walletBalance("shp-1"), 0.001)
    }

    @Test
    fun `reorder replaces the cart with the order's items and bundle`() {
        val activity = openHistory("01001234567", "Nour@2024")
        // the cart tab opens once the reordered cart is synchronised (after the configured 2 s)
        shownIn(row(activity, "#5001"), R.id.tv_reorder)!!.performClick()
        // The cart list showing means the app has moved to the cart tab.
        assertTrue(AppRunner.await { shown(activity, R.id.rv_cart_items) })

        // Items map to quantities and bundle 1 has quantity 1; the comparison is retried until the
        // backend's cart matches.
        assertTrue(AppRunner.await { backend.cart("shp-1") == mapOf(("ITM-001" to 101) to 4, ("ITM-009" to 102) to 2) to mapOf(1 to 1) })
        AppRunner.settle(activity)
        val names = AppRunner.allShownTexts(activity, R.id.tv_product_name)
        // containsAll, not equality, since the cart shows other names too; failure prints the
        // names found.
        assertTrue(names.toString(), names.containsAll(listOf("Paracet 500mg 20 tablets", "Glucocheck test strips 50")))
    }

    @Test
    fun `reorder leaves out what is no longer offered, and warns when nothing of the order is left`() {
        val activity = openHistory("01001234567", "Nour@2024")
        openDetails(activity, "#5002")
        // A delivered order's details offer no cancel.
        assertFalse(shown(activity, R.id.tv_cancel_order))

        AppRunner.click(activity, R.id.tv_reorder)
        assertTrue(AppRunner.await { shown(activity, R.id.rv_cart_items) })
        // the meter of that order is offered by no supplier any more
        assertTrue(AppRunner.await { backend.cart("shp-1") == mapOf(("ITM-005" to 101) to 4, ("ITM-012" to 102) to 4) to emptyMap<Int, Int>() })

        AppRunner.settle(activity)
        backend.syncStock("ITM-005", 101, 0)
        // Zero stock for both entries leaves nothing of the order to reorder.
        backend.syncStock("ITM-012", 102, 0)
        // the account tab comes back on the order's details, where the shopper reorders it again
        AppRunner.click(activity, R.id.bottom_account_nav_graph)
        // The account tab is back on the details screen it last showed.
        assertEquals("#5002", text(activity, R.id.tv_order_id))
        // the warning comes once the cart, emptied for the reorder, is synchronised (after the configured 2 s)
        AppRunner.click(activity, R.id.tv_reorder)
        // The result of this wait is not checked; the assertion below is.
        AppRunner.await { activity.getString(R.string.reorder_unavailable_message) in AppRunner.visibleText(activity) }

        assertTrue(AppRunner.visibleText(activity).toString(), activity.getString(R.string.reorder_unavailable_message) in AppRunner.visibleText(activity))
    }

    @Test
    fun `an order waiting for its card payment is paid another way from the history`() {
        // This shopper's only order awaits card payment.
        val activity = openHistory("01223334445", "Hana#2024")
        val order = row(activity, "#7001")
        assertNotNull(shownIn(order, R.id.tv_pay_now_timer))
        // Such a row shows a pay-now timer and no reorder.
        assertEquals(null, shownIn(order, R.id.tv_reorder))

        shownIn(order, R.id.btn_pay_now)!!.performClick()
        AppRunner.settle(activity) { shown(activity, R.id.btn_proceed) }
        // Proceeding from the payment screen ends on the thank-you screen.
        AppRunner.click(activity, R.id.btn_proceed) { shown(activity, R.id.tv_thank_you) }

        assertNotNull(AppRunner.shown(activity, R.id.tv_thank_you))
        val paid = backend.orders("shp-3").single()
        // Paying another way puts the order back to Pending.
        assertEquals("Pending", paid.get("status").asString)
        // A single payment of 100.78 with method code 0 is recorded, compared as raw JSON.
        assertEquals("""[{"amount":100.78,"payment_method":0}]""", paid.get("payments").toString())
    }

    @Test
    fun `the orders summary counts the orders of the month asked, leaving cancelled ones out`() {
        // Logging in starts the app, so Koin holds the use case and the session it needs.
        logIn("01112223334", "Salama#77")
        val summaries = GlobalContext.get().get<GetMyOrdersSummaryUseCase>()

        // Omar's 6006, seven months before this one, and the cancelled 6007 the month after it
        val delivered = runBlocking { summaries.load(LocalDateTime.now().minusMonths(7).withDayOfMonth(15)) }
        // The day is fixed at 15 so the requested month stays seven and six months back.
        val cancelled = runBlocking { summaries.load(LocalDateTime.now().minusMonths(6).withDayOfMonth(15)) }

        // A result other than Success fails here with a cast error.
        val summary = (delivered as Resource.Success).data!!
        assertEquals(1, summary.ordersCount)
        assertEquals(4, summary.ordersItemsTotalQuantity)
        assertEquals(1000.0, summary.totalOrdersPriceBeforeDiscount, 0.001)
        // 1000.0 before discount and 950.0 after, a discount of 50.
        assertEquals(950.0, summary.totalOrdersPriceAfterDiscount, 0.001)
        // The month holding only a cancelled order counts zero orders.
        assertEquals(0, (cancelled as Resource.Success).data!!.ordersCount)
    }
}
