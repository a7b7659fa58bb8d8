package ixrador.store.cart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import ixrador.store.AppRunner
import ixrador.store.MainActivity
import ixrador.store.R
import ixrador.store.cart.data.CartRepository
import ixrador.store.cart.domain.CalculateOrderSummaryUseCase
import ixrador.store.common.data.remote.aggregate.AggregateDataSource
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.orders.domain.GetMyPromotionUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendStandIn

/** The cart tab against the backend stand-in: items and bundles, quantities, removal, minimum order, replacements. */
@RunWith(RobolectricTestRunner::class)
class CartFlowTest {

    private val backend = BackendStandIn.start()
    private val summaryCall = "PUT /api/aggregate/carts/v1/my_cart/order_summary"

    @After
    fun stop() {
        // Koin's global context outlives the activity; stopping it lets the next test's launch
        // start its own graph, as startKoin throws when one is already running.
        stopKoin()
        backend.stop()
    }

    private fun logIn(phone: String, password: String): MainActivity {
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.logIn(activity, phone, password)
        return activity
    }

    /** Texts shown in the list row whose item name reads [name]. */
    private fun rowText(activity: MainActivity, name: String): List<String> {
        // Starts from the view inRow gives for the name label and climbs parents until the next
        // one up is the cart list, which leaves the row's root; a name outside rv_cart_items
        // climbs to the window root and fails the cast.
        var row = AppRunner.inRow(activity, R.id.tv_product_name, name, R.id.tv_product_name)
        while ((row.parent as View).id != R.id.rv_cart_items) row = row.parent as View
        // Only shown TextViews count, so labels the row hides are left out of the list.
        return row.allViews.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()
    }

    /** Opens the cart tab and runs it until [until]. */
    private fun openCart(activity: MainActivity, until: () -> Boolean) = AppRunner.click(activity, R.id.bottom_cart_nav_graph, until)

    /**
     * Null when the view is not shown, which lets wait conditions poll it before the screen has
     * it.
     */
    private fun shownText(activity: MainActivity, id: Int) = AppRunner.shown<TextView>(activity, id)?.text?.toString()

    /** The total that the app's CalculateOrderSummaryUseCase gives for the cart it holds, as the cart shows a price. */
    private fun totalTheCodeComputes(activity: MainActivity): String = runBlocking {
        // The same Koin graph the running app built, so the repository and use cases read the cart
        // state the activity holds.
        val koin = GlobalContext.get()
        val repository = koin.get<CartRepository>()
        // Rows are built from both the local items and the local bundles; leaving bundles out
        // would drop the seeded bundle's price and discount from the reference total.
        val rows = repository.getLocalCartItems().mapCartItemsToCartListItems() + repository.getLocalBundles().mapBundlesToCartListItems()
        // Segments come from the same promotion call the app makes; a response with no data leaves
        // them null and they are passed on as they are.
        val segments = koin.get<GetMyPromotionUseCase>().getMyPromotion().data?.segments
        // No credit balance is applied, so the result is compared with the cart's total before any
        // wallet use.
        val summary = koin.get<CalculateOrderSummaryUseCase>().execute(rows, segments, creditBalance = null)
        // Uses the app's own formatter and currency, so a match is exact text such as EGP 600.94;
        // the !! fails the test if formatting gives null.
        NumberHelper.getFormattedPrice(activity, summary.totalPrice, ProductFormatter.currency)!!
    }

    /** The stand-in's cart for the logged-in shopper: item id to (supplier id to quantity). */
    private fun cartOnTheServer(): Map<String, Map<Int, Int>> = runBlocking {
        // Reads the server cart through the app's data source; a missing body or data throws, no
        // item lines give an empty map, and a repeated item id keeps only its last line. Bundles
        // are not in itemLines, so they never appear here.
        GlobalContext.get().get<AggregateDataSource>().getMyCart().body()!!.data!!.itemLines.orEmpty()
            .associate { line -> line.itemId to line.suppliers.associate { it.supplierId to it.quantity } }
    }

    @Test
    fun `two items added on the home tab show in the cart with the totals the code computes`() {
        val activity = logIn("01001234567", "Nour@2024")
        // Items are added from the home tab's list, where each row's empty-count control adds one
        // unit.
        AppRunner.click(activity, R.id.bottom_home_nav_graph)
        AppRunner.inRow(activity, R.id.tv_product_name, "Paracet Extra 30 tablets", R.id.fl_count_empty).performClick()
        AppRunner.inRow(activity, R.id.tv_product_name, "Coldex syrup 120ml", R.id.fl_count_empty).performClick()
        // Waits for the second added item, since rows arrive asynchronously; settle then lets the
        // totals finish.
        openCart(activity) { "Coldex syrup 120ml" in rowTexts(activity) }
        AppRunner.settle(activity)

        val text = AppRunner.visibleText(activity)
        assertTrue(text.toString(), "Paracet Extra 30 tablets" in text && "Coldex syrup 120ml" in text)
        // The newly added item's row names its supplier.
        assertTrue(rowText(activity, "Paracet Extra 30 tablets").toString(), "Delta Distribution" in rowText(activity, "Paracet Extra 30 tablets"))
        // The seeded lines stay: 3 Paracet, the test strips and the Immunity bundle.
        assertTrue(text.toString(), "Glucocheck test strips 50" in text && "Immunity bundle" in text)
        // Items 85.5 + 237.5 + 43.2 + 34.65 and the bundle 225 make 625.85 (promotion segment 500 to
        // 999.99: 3% of the items, 12.03); VAT 56.12 on the items; the bundle's own discount 69.
        assertEquals("EGP 600.94", shownText(activity, R.id.tv_price_collapsed))
        // Traced: items 85.5 + 237.5 + 43.2 + 34.65 = 400.85, whose 3% rounds to 12.03; 625.85 -
        // 12.03 + 56.12 - 69 = 600.94, so the fixed figure and the use case's result must both
        // match the screen.
        assertEquals(totalTheCodeComputes(activity), shownText(activity, R.id.tv_price_collapsed))
        // Each added item is on the server once, keyed by the supplier id the app chose for it.
        assertEquals(mapOf(102 to 1), cartOnTheServer()["ITM-003"])
        assertEquals(mapOf(101 to 1), cartOnTheServer()["ITM-002"])

        // A row's supplier opens that supplier's page.
        AppRunner.inRow(activity, R.id.tv_product_name, "Paracet Extra 30 tablets", R.id.tv_supplier).performClick()
        AppRunner.settle(activity)
        assertTrue(AppRunner.visibleText(activity).toString(), "All items 5" in AppRunner.visibleText(activity))
    }

    @Test
    fun `a quantity raised and an item removed change the totals and reach the stand-in`() {
        val activity = logIn("01001234567", "Nour@2024")
        // Waits for the seeded cart's total, 514.53, so the later change is measured from a known
        // start.
        openCart(activity) { shownText(activity, R.id.tv_price_collapsed) == "EGP 514.53" }

        // The add button in the strips' row raises that line's quantity by one.
        AppRunner.inRow(activity, R.id.tv_product_name, "Glucocheck test strips 50", R.id.fl_button_add).performClick()
        // Waits for any new total, not a fixed one; the next lines check the figure against the
        // use case and the server.
        AppRunner.settle(activity) { shownText(activity, R.id.tv_price_collapsed) != "EGP 514.53" }
        val raised = shownText(activity, R.id.tv_price_collapsed)
        assertEquals(totalTheCodeComputes(activity), raised)
        // The server now holds 2 units of the strips from supplier 102.
        assertEquals(mapOf(102 to 2), cartOnTheServer()["ITM-009"])

        // The row's delete control removes the item from the cart and from the server.
        AppRunner.inRow(activity, R.id.tv_product_name, "Paracet 500mg 20 tablets", R.id.iv_delete_item_1).performClick()
        AppRunner.settle(activity) { shownText(activity, R.id.tv_price_collapsed) != raised }
        assertNotEquals(raised, shownText(activity, R.id.tv_price_collapsed))
        assertEquals(totalTheCodeComputes(activity), shownText(activity, R.id.tv_price_collapsed))
        assertFalse("Paracet 500mg 20 tablets" in rowTexts(activity))
        // Only the strips are left among item lines; the seeded bundle is not counted, as
        // cartOnTheServer reads item lines only.
        assertEquals(setOf("ITM-009"), cartOnTheServer().keys)
    }

    /** The item names in the cart list. */
    private fun rowTexts(activity: MainActivity): List<String> =
        AppRunner.shown<ViewGroup>(activity, R.id.rv_cart_items)?.allViews.orEmpty().filter { it.id == R.id.tv_product_name && it.isShown }
            .map { (it as TextView).text.toString() }.toList()

    @Test
    fun `a cart below the minimum order shows the minimum and keeps checkout off`() {
        // A different seeded shopper, whose cart with this one item stays below the minimum.
        val activity = logIn("01112223334", "Salama#77")
        AppRunner.click(activity, R.id.bottom_home_nav_graph)
        AppRunner.inRow(activity, R.id.tv_product_name, "Vitaboost C 1000 effervescent 20 tablets", R.id.fl_count_empty).performClick()
        // The minimum-order label fills only once the cart's rules have run, so the wait is on its
        // text being non-empty.
        openCart(activity) { !shownText(activity, R.id.tv_min_price_info).isNullOrEmpty() }
        AppRunner.settle(activity)

        // The short label shows the minimum with a thousands separator, 1,500.
        assertEquals(activity.getString(R.string.min_price, "EGP", "1,500"), shownText(activity, R.id.tv_min_price_info))
        // Checkout stays disabled while the total is below the minimum.
        assertFalse(AppRunner.shown<View>(activity, R.id.btn_checkout)!!.isEnabled)

        AppRunner.click(activity, R.id.tv_min_price_info)
        // The detail opened by tapping the label shows the same minimum without the separator,
        // 1500.
        assertEquals(activity.getString(R.string.min_for_ixrador_cost, "EGP", "1500"), shownText(activity, R.id.tv_min_for_ixrador))
    }

    /** The texts of the replace-items dialog that the cart opened. */
    private fun replaceDialogText(activity: MainActivity): List<String> {
        // Walks every fragment and, recursively, each one's child fragments, since the dialog may
        // sit under a nested fragment rather than in the activity's own manager.
        fun all(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // first throws NoSuchElementException when no replace-items dialog is open, which fails
        // the test.
        val dialog = all(activity.supportFragmentManager).first { it is ixrador.store.cart.replace_item.ReplaceItemsDialogFragment }
        return dialog.requireView().allViews.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()
    }

    @Test
    fun `an item the stand-in has run out of offers its replacements and the chosen one takes its place`() {
        val activity = logIn("01223334445", "Hana#2024")
        // Waits for both the row and an enabled checkout button, so the click below acts on a
        // loaded cart.
        openCart(activity) { "Coldex syrup 120ml" in rowTexts(activity) && AppRunner.shown<View>(activity, R.id.btn_checkout)?.isEnabled == true }
        assertTrue("Horizon Pharma Stores" in rowText(activity, "Coldex syrup 120ml"))

        AppRunner.click(activity, R.id.btn_checkout) { AppRunner.shown<View>(activity, R.id.btn_replace_items) != null }
        assertTrue(backend.requests.toString(), "POST /api/aggregate/orders/v2/validate" in backend.requests)
        AppRunner.click(activity, R.id.btn_replace_items) { AppRunner.shown<View>(activity, R.id.btn_replace) != null }
        val dialog = replaceDialogText(activity)
        // The dialog lists the item with its current supplier and the offered one.
        assertTrue(dialog.toString(), "Coldex syrup 120ml" in dialog && "Horizon Pharma Stores" in dialog && "Nile Medical Supply" in dialog)

        // Waits for the dialog to close after the replacement is chosen.
        AppRunner.click(activity, R.id.btn_replace) { AppRunner.shown<View>(activity, R.id.btn_replace) == null }
        AppRunner.settle(activity)
        val row = rowText(activity, "Coldex syrup 120ml")
        // The row now shows the new supplier and no longer the old one.
        assertTrue(row.toString(), "Nile Medical Supply" in row && "Horizon Pharma Stores" !in row)
        // The server line moved to supplier 102 with 2 units.
        assertEquals(mapOf(102 to 2), cartOnTheServer()["ITM-003"])
    }
}
