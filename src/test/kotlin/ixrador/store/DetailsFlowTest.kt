/*
 * Drives MainActivity under Robolectric from the home tab into item and bundle detail screens. It
 * checks what the screen shows, what reaches the backend and what lands in the local cart. tapRow
 * scrolls every shown list until a row's text appears and then clicks that row, while rowOf finds
 * a row that is already on screen. cartBadge reads the result back from the bottom bar, and cart
 * reads it from CartRepository through Koin. Each test launches its own activity against this
 * instance's backend, and @After stops Koin and that backend so the next test starts both afresh.
 */
package ixrador.store

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ixrador.store.cart.data.CartRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStandIn

/** Item and bundle details opened from the home tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DetailsFlowTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own backend,
     * started here before the test body and stopped in stop().
     */
    private val backend = BackendStandIn.start()

    @After
    fun stop() {
        // Koin's global context must be stopped before the next launch can start one, and stopping
        // it also drops the CartRepository that cart resolves.
        stopKoin()
        backend.stop()
    }

    /**
     * Searches the whole window for a view that is shown, is a TextView and has exactly this text.
     * A partial match or a hidden view does not count, and null means none was found.
     */
    private fun shownText(activity: MainActivity, text: String): View? =
        activity.window.decorView.allViews.firstOrNull { it.isShown && it is TextView && it.text.toString() == text }

    /** Taps the list row that shows [text], scrolling the shown lists to it as a user swipes them. */
    private fun tapRow(activity: MainActivity, text: String) {
        // Only the lists shown at the time of the call are collected, once and up front, so a list
        // that appears while scrolling is not searched.
        val lists = activity.window.decorView.allViews.filter { it.isShown && it is RecyclerView }.map { it as RecyclerView }.toList()
        // Walks each list one adapter position at a time. break leaves only the inner loop, so
        // once the text shows, each remaining list is checked once and not scrolled. A list with
        // no adapter counts as zero items.
        for (list in lists) for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            if (shownText(activity, text) != null) break
            list.scrollToPosition(position)
            // Idling the main looper lets the scroll lay out the new rows before the next
            // shownText check.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Fails with the visible text in its message when no scroll position brought the text into
        // view.
        var row = checkNotNull(shownText(activity, text)) { "no \"$text\" in ${AppRunner.visibleText(activity)}" }
        // Climbs from the TextView to the view whose parent is the RecyclerView, which is the row
        // itself, so the click lands on the row rather than on a label inside it.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        AppRunner.settle(activity)
    }

    /** The list row that shows [text]. */
    private fun rowOf(activity: MainActivity, text: String): ViewGroup {
        // Unlike tapRow this does not scroll: the text must already be shown, otherwise !! throws.
        var row: View = shownText(activity, text)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row as ViewGroup
    }

    /**
     * Null means there is no badge or a hidden one, never zero. Tests compare against null before
     * anything is added and against 1 afterwards.
     */
    private fun cartBadge(activity: MainActivity): Int? =
        AppRunner.shown<BottomNavigationView>(activity, R.id.bottom_navigation_view)!!
            .getBadge(R.id.bottom_cart_nav_graph)?.takeIf { it.isVisible }?.number

    /**
     * Resolved from Koin's global context on each read, so it reaches the repository of the
     * context that the current launch started.
     */
    private val cart get() = GlobalContext.get().get<CartRepository>()

    private fun logIn(activity: MainActivity) {
        AppRunner.logIn(activity, "01001234567", "Nour@2024")
        // After logging in, the home tab is selected again so that tapRow finds home's rows.
        AppRunner.click(activity, R.id.bottom_home_nav_graph)
    }

    @Test
    fun `an item opened from home shows each supplier's offer, one goes into the cart and its picture opens large`() {
        val activity = AppRunner.launch(backend.baseUrl)
        tapRow(activity, "Vitaboost C 1000 effervescent 20 tablets")

        val text = AppRunner.visibleText(activity)
        // The detail screen must load the item by its id from the backend, not only reuse what
        // home listed.
        assertTrue(backend.requests.toString(), "GET /api/catalog/items/v1/ITM-005" in backend.requests)
        assertEquals("Vitaboost C 1000 effervescent 20 tablets", AppRunner.shown<TextView>(activity, R.id.tv_item_name)!!.text.toString())
        assertTrue(text.toString(), text.any { "65" in it })
        assertTrue(text.toString(), "Delta Distribution" in text && "Horizon Pharma Stores" in text)
        assertTrue(text.toString(), text.any { "52" in it } && text.any { "53.3" in it })

        assertNull(cartBadge(activity))
        // Taps the empty-count control inside one supplier's offer row, which is the first add for
        // that supplier.
        rowOf(activity, "Horizon Pharma Stores").allViews.first { it.id == R.id.fl_count_empty }.performClick()
        // Waits for the badge, since the cart write and its display happen after the click
        // returns.
        AppRunner.settle(activity) { cartBadge(activity) == 1 }

        assertEquals(1, cartBadge(activity))
        val line = runBlocking { cart.getLocalCartItems() }.single()
        assertEquals("ITM-005", line.product.id)
        // The single cart line must hold exactly one unit, from supplier 103 only, which is the
        // supplier whose row was tapped.
        assertEquals(listOf(103 to 1), line.offers.map { it.supplierId to it.quantity })

        AppRunner.click(activity, R.id.iv_item_image)
        assertNotNull(AppRunner.shown(activity, R.id.image_view))
        AppRunner.click(activity, R.id.ib_close)
        // Closing the large picture removes its image view from the screen.
        assertNull(AppRunner.shown(activity, R.id.image_view))
    }

    @Test
    fun `an item's best offer comes first and carries the green badge`() {
        val activity = AppRunner.launch(backend.baseUrl)
        tapRow(activity, "Paracet 500mg 20 tablets")

        val offers = AppRunner.shown<RecyclerView>(activity, R.id.rv_offers)!!
        // Drawables loaded from the same resource share one ConstantState, so comparing it tells
        // which background each offer's discount label carries.
        val badges = offers.children.map { row -> row.allViews.first { it.id == R.id.tv_discount }.background.constantState }.toList()
        val green = ContextCompat.getDrawable(activity, R.drawable.bg_bottom_corners_4dp_green)!!.constantState
        assertEquals("Nile Medical Supply", offers.getChildAt(0).allViews.filterIsInstance<TextView>().first { it.id == R.id.tv_supplier }.text.toString())
        // The list of booleans also fixes the row count at two: the first offer is green and the
        // second is not.
        assertEquals(listOf(true, false), badges.map { it == green })
    }

    @Test
    fun `an item sold out after home listed it offers notify-me, which reaches the backend, and shows similar and alternative items`() {
        val activity = AppRunner.launch(backend.baseUrl)
        logIn(activity)
        // Both suppliers drop to zero after launch, so home still lists the item while its details
        // find it sold out.
        backend.syncStock("ITM-011", 101, 0)
        backend.syncStock("ITM-011", 103, 0)
        tapRow(activity, "Amoxan 500mg 16 capsules")

        assertTrue(backend.requests.toString(), "GET /api/catalog/items/v1/ITM-011" in backend.requests)
        // No supplier offer row is shown when no supplier has stock.
        assertNull(AppRunner.shown(activity, R.id.tv_supplier))
        fun listed(list: Int) = AppRunner.shown<RecyclerView>(activity, list)!!.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(listed(R.id.rv_alternative).toString(), "Moxa 500mg 12 capsules" in listed(R.id.rv_alternative))
        assertTrue(listed(R.id.rv_similar).toString(), "Vitaboost Zinc 30 capsules" in listed(R.id.rv_similar))

        val confirmation = activity.getString(R.string.notify_u_when_available)
        // The click waits until the confirmation string is visible.
        AppRunner.click(activity, R.id.containerNotifyMe) { confirmation in AppRunner.visibleText(activity) }

        // The backend records the request under the logged-in shop's id, and for this item only.
        assertEquals(mapOf("shp-1" to setOf("ITM-011")), backend.notifyMeRequests)
        assertTrue(AppRunner.visibleText(activity).toString(), confirmation in AppRunner.visibleText(activity))
        // Once the request is made, the notify-me control stays on screen but is dimmed to 0.3
        // alpha, compared as an exact Float.
        assertEquals(0.3f, AppRunner.shown<View>(activity, R.id.containerNotifyMe)!!.alpha)
    }

    @Test
    fun `a bundle opened from home shows its items, goes into the cart and its picture opens large`() {
        val activity = AppRunner.launch(backend.baseUrl)
        tapRow(activity, "Cold season pack")

        assertEquals("Cold season pack", AppRunner.shown<TextView>(activity, R.id.tv_bundle_name)!!.text.toString())
        fun listed(list: Int) = AppRunner.shown<RecyclerView>(activity, list)!!.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(listed(R.id.rv_required_items).toString(), "Coldex syrup 120ml" in listed(R.id.rv_required_items))
        assertTrue(listed(R.id.rv_discounted_items).toString(), "Vitaboost Zinc 30 capsules" in listed(R.id.rv_discounted_items))

        AppRunner.click(activity, R.id.fl_count_empty) { cartBadge(activity) == 1 }

        assertEquals(1, cartBadge(activity))
        // The bundle lands in its own local store, with id 1 and quantity 1, apart from the item
        // lines.
        assertEquals(listOf(1 to 1), runBlocking { cart.getLocalBundles() }.map { it.id to it.quantity })

        AppRunner.click(activity, R.id.iv_bundle_image)
        assertNotNull(AppRunner.shown(activity, R.id.image_view))
    }

    @Test
    fun `an item's quota counts the units of every supplier in the cart`() {
        val activity = AppRunner.launch(backend.baseUrl)
        tapRow(activity, "Amoxan 500mg 16 capsules")
        // Flattens every cart line into pairs of supplier id and quantity. If two lines held the
        // same supplier, toMap would keep the last one.
        fun inCart() = runBlocking { cart.getLocalCartItems() }.flatMap { line -> line.offers.map { it.supplierId to it.quantity } }.toMap()
        // The empty-count control shows before the first unit and the add button after it. isShown
        // picks whichever one the row currently displays.
        fun addOne(supplier: String) = rowOf(activity, supplier).allViews
            .first { it.isShown && (it.id == R.id.fl_count_empty || it.id == R.id.fl_button_add) }.performClick()

        // units runs from 0 to 9, so each wait expects units + 1 from supplier 101, ending at 10.
        repeat(10) { units ->
            addOne("Delta Distribution")
            AppRunner.settle(activity) { inCart()[101] == units + 1 }
        }
        AppRunner.settle(activity) // the cart's change reaches the screen
        addOne("Horizon Pharma Stores")
        // Ten units from one supplier fill the quota. One more unit from another supplier must be
        // refused with the message formatted with 10, and the cart must stay at 101 to 10, with
        // nothing from the other supplier.
        val refusal = activity.getString(R.string.available_units_per_order_placeholder, 10)
        AppRunner.settle(activity) { refusal in AppRunner.visibleText(activity) }

        assertTrue(AppRunner.visibleText(activity).toString(), refusal in AppRunner.visibleText(activity))
        assertEquals(mapOf(101 to 10), inCart())
    }
}
