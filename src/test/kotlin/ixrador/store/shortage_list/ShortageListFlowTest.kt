package ixrador.store.shortage_list

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import ixrador.store.AppRunner
import ixrador.store.MainActivity
import ixrador.store.R
import ixrador.store.common.data.remote.aggregate.AggregateDataSource
import ixrador.store.shortage_list.data.remote.ShortageDataSource
import ixrador.store.shortage_list.model.Shortage
import ixrador.store.shortage_list.model.ShortageType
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.BackendStandIn
import java.time.Instant

/** The shortage list from the account tab, against the backend stand-in: list, add, edit, delete, add to the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, tall enough for the whole list
class ShortageListFlowTest {

    /**
     * Started while the instance is built, so its baseUrl is ready before any test launches the
     * app.
     */
    private val backend = BackendStandIn.start()
    /**
     * Exact item texts as the list shows them; rows are found and compared by these strings.
     */
    private val vitaboost = "Vitaboost C 1000 effervescent 20 tablets"
    private val dermasoft = "Dermasoft moisturising cream 50g"
    private val meter = "Glucocheck blood glucose meter"

    @After
    fun stop() {
        // The Koin context is global, so it is stopped here to keep one test's graph out of the
        // next test's launch.
        stopKoin()
        backend.stop()
    }

    /** Logs the seeded shopper with a shortage list in and opens the list from the account tab. */
    private fun openShortageList(): MainActivity {
        // Robolectric's clock starts in 1970; a phone's reads today, as the list's date headers do.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.logIn(activity, "01001234567", "Nour@2024")
        AppRunner.click(activity, R.id.bottom_account_nav_graph)
        // The click waits until the meter row shows, so callers get a loaded list; the meter is
        // the newest seeded entry.
        AppRunner.click(activity, R.id.tv_shortage_list) { meter in names(activity) }
        return activity
    }

    /** The item names the list shows, in order. */
    private fun names(activity: MainActivity) = AppRunner.allShownTexts(activity, R.id.tv_item_name)

    /** The shown view with [id] in the list row of the item [name]. */
    private fun <T : View> inRow(activity: MainActivity, name: String, id: Int): T {
        // Takes the first shown name equal to name and throws NoSuchElementException when no such
        // row is shown.
        var row: View = AppRunner.allShown<TextView>(activity, R.id.tv_item_name).first { it.text.toString() == name }
        // Climbs to the view whose parent is the RecyclerView, the row's root, so the id search
        // below stays inside that one row.
        while ((row.parent as View).id != R.id.rv_shortage_content) row = row.parent as View
        @Suppress("UNCHECKED_CAST")
        return row.allViews.first { it.id == id && it.isShown } as T
    }

    /**
     * On a missing title the safe call gives null, and its toString gives the text "null", so the
     * assertion fails with that text rather than throwing.
     */
    private fun title(activity: MainActivity) = AppRunner.shown<TextView>(activity, R.id.tv_shortage_list_title)?.text.toString()

    /** A finger's tap: unlike performClick, it does nothing on a disabled view. */
    private fun tap(activity: MainActivity, view: View) {
        // Down and up share one timestamp and point (1, 1) inside the view, so the pair reads as a
        // single quick tap.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, it, 1f, 1f, 0))
        }
        // Lets the work posted by the click run before the caller checks the screen.
        AppRunner.settle(activity)
    }

    /** The stand-in's shortage list of the logged-in shopper, as the app reads it: item id to quantity. */
    private fun listOnTheServer(): Map<String?, Int> = runBlocking {
        // The !! calls fail the test on an error body or missing data; associate keeps the last
        // quantity when an item id appears twice.
        GlobalContext.get().get<AggregateDataSource>().getShortageList(1).body()!!.data!!.items.list.orEmpty().associate { it.itemId to it.quantity }
    }

    /** The stand-in's cart of the logged-in shopper: item id to (supplier id to quantity). */
    private fun cartOnTheServer(): Map<String, Map<Int, Int>> = runBlocking {
        // Groups each cart line as its item id to a map of supplier id to quantity, so a test can
        // check which supplier got how many units.
        GlobalContext.get().get<AggregateDataSource>().getMyCart().body()!!.data!!.itemLines.orEmpty()
            .associate { line -> line.itemId to line.suppliers.associate { it.supplierId to it.quantity } }
    }

    @Test
    fun `an item found through the predictions is added and listed under today`() {
        val activity = openShortageList()
        // Seeded order is newest first; the three entries fall under two date headers.
        assertEquals(listOf(meter, vitaboost, dermasoft), names(activity))
        assertEquals(listOf("30/04/2024", "28/04/2024"), AppRunner.allShownTexts(activity, R.id.tv_date))
        assertEquals("Shortage list (3)", title(activity))

        AppRunner.click(activity, R.id.fab_open_search)
        AppRunner.shown<EditText>(activity, R.id.et_shortage_search)!!.apply { requestFocus() }.setText("Gluco")
        // Re-reads the latest popup on each call and gives null unless it is showing, so it can
        // serve as a wait condition.
        val popup = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        AppRunner.settle(activity) { popup() != null }
        // The meter has no supplier with stock, so the strips are the only prediction.
        val predictions = popup()!!.contentView.allViews.filter { it.id == R.id.tv_text }.toList()
        assertEquals(listOf("Glucocheck test strips 50"), predictions.map { (it as TextView).text.toString() })
        predictions.single().performClick()
        AppRunner.settle(activity)
        // Two presses set the count to 2, which is checked on the row and on the server below.
        AppRunner.click(activity, R.id.btn_plus)
        AppRunner.click(activity, R.id.btn_plus)
        AppRunner.click(activity, R.id.tv_save) { "Glucocheck test strips 50" in names(activity) }

        assertEquals(listOf("Glucocheck test strips 50", meter, vitaboost, dermasoft), names(activity))
        // The new entry gets the "Today" header because the clock was set to the real time before
        // launch.
        assertEquals(listOf("Today", "30/04/2024", "28/04/2024"), AppRunner.allShownTexts(activity, R.id.tv_date))
        assertEquals("2", inRow<TextView>(activity, "Glucocheck test strips 50", R.id.tv_counter).text.toString())
        assertEquals("Shortage list (4)", title(activity))
        assertNull("the search row closes once saved", AppRunner.shown(activity, R.id.et_shortage_search))
        assertEquals(2, listOnTheServer()["ITM-009"])
    }

    @Test
    fun `a list longer than the backend's page loads the next page, each entry once`() {
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        // Same start as openShortageList, but the list is opened only after the extra entries are
        // posted, so its first load sees all 23.
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.logIn(activity, "01001234567", "Nour@2024")
        runBlocking {
            (101..120).forEach { GlobalContext.get().get<ShortageDataSource>().postShortage(Shortage(quantity = 1, isZoneZero = false, itemId = "ITM-$it")) }
        }
        AppRunner.click(activity, R.id.bottom_account_nav_graph)
        AppRunner.click(activity, R.id.tv_shortage_list)

        // The ConcatAdapter holds more than the paged rows; the snapshot keeps only Body rows,
        // dropping date headers, and takes their entry ids.
        val entries = (AppRunner.shown<RecyclerView>(activity, R.id.rv_shortage_content)!!.adapter as ConcatAdapter).adapters
            .filterIsInstance<PagingDataAdapter<*, *>>().single().snapshot().mapNotNull { (it as? ShortageType.Body)?.shortage?.id }
        // The 20 new entries on the first page, the 3 seeded ones on the second.
        assertEquals(23, entries.size)
        // Equals its distinct form only if no id shows twice, for example from a page loaded
        // twice.
        assertEquals(entries.distinct(), entries)
    }

    @Test
    fun `without a chosen item the search row can't save`() {
        val activity = openShortageList()
        AppRunner.click(activity, R.id.fab_open_search)
        val save = AppRunner.shown<TextView>(activity, R.id.tv_save)!!
        // Both save and plus start disabled, before any item is chosen.
        assertFalse(save.isEnabled)
        assertFalse(AppRunner.shown<View>(activity, R.id.btn_plus)!!.isEnabled)

        // A typed name that no prediction was chosen for names no item: saving stays off.
        AppRunner.shown<EditText>(activity, R.id.et_shortage_search)!!.apply { requestFocus() }.setText("Glucocheck strips")
        AppRunner.settle(activity)
        // Tapped rather than performClick so that the disabled buttons ignore it, as they would a
        // finger.
        tap(activity, AppRunner.shown(activity, R.id.btn_plus)!!)
        tap(activity, save)
        AppRunner.settle(activity)

        assertFalse(save.isEnabled)
        // The counter stays at 0 because plus was disabled.
        assertEquals("0", AppRunner.shown<TextView>(activity, R.id.tv_counter)!!.text.toString())
        assertFalse(backend.requests.toString(), "POST /api/shortage/shortage_list/v1/my_list" in backend.requests)
        assertEquals(3, listOnTheServer().size)
    }

    @Test
    fun `a raised count is saved with save edits`() {
        val activity = openShortageList()
        // The save edits button is hidden until an entry is changed.
        assertNull(AppRunner.shown(activity, R.id.btn_save_edits))

        inRow<View>(activity, vitaboost, R.id.btn_plus).performClick()
        AppRunner.settle(activity)
        // The Vitaboost entry is seeded at 4 units, so one plus gives 5.
        assertEquals("5", inRow<TextView>(activity, vitaboost, R.id.tv_counter).text.toString())
        AppRunner.click(activity, R.id.btn_save_edits) { "PUT /api/shortage/shortage_list/v1/my_list" in backend.requests }
        AppRunner.settle(activity)

        assertEquals(5, listOnTheServer()["ITM-005"])
        assertEquals("5", inRow<TextView>(activity, vitaboost, R.id.tv_counter).text.toString())
        assertNull("save edits goes once the edits are saved", AppRunner.shown(activity, R.id.btn_save_edits))
    }

    @Test
    fun `an entry chosen for deletion goes once the dialog is confirmed`() {
        val activity = openShortageList()
        AppRunner.click(activity, R.id.tv_delete_items)
        inRow<View>(activity, dermasoft, R.id.checkbox).performClick()
        AppRunner.settle(activity)
        // The expected text keeps the button's trailing space; the count is the number of chosen
        // entries.
        assertEquals("Delete (1) ", AppRunner.shown<TextView>(activity, R.id.btn_bottom)!!.text.toString())

        // The bottom button opens a confirmation dialog; the wait ends when the dialog's delete
        // button shows.
        AppRunner.click(activity, R.id.btn_bottom) { AppRunner.shown<View>(activity, R.id.btn_delete_items) != null }
        AppRunner.click(activity, R.id.btn_delete_items) { dermasoft !in names(activity) }

        assertEquals(listOf(meter, vitaboost), names(activity))
        // Only the 28/04 header goes, as the Dermasoft cream was its only entry.
        assertEquals(listOf("30/04/2024"), AppRunner.allShownTexts(activity, R.id.tv_date))
        assertTrue(AppRunner.visibleText(activity).toString(), "1 item deleted" in AppRunner.visibleText(activity))
        // ITM-010 and ITM-005 are the meter and the Vitaboost, the two entries left.
        assertEquals(setOf("ITM-010", "ITM-005"), listOnTheServer().keys)
        assertNull("the list leaves deletion mode", AppRunner.shown(activity, R.id.checkbox))
    }

    @Test
    fun `two entries chosen for an order go into the cart`() {
        val activity = openShortageList()
        AppRunner.click(activity, R.id.btn_make_order)
        inRow<View>(activity, vitaboost, R.id.checkbox).performClick()
        AppRunner.settle(activity)
        inRow<View>(activity, dermasoft, R.id.checkbox).performClick()
        AppRunner.settle(activity)
        // The button counts units in an order: 4 and 2.
        assertEquals("Add to cart (6) ", AppRunner.shown<TextView>(activity, R.id.btn_bottom)!!.text.toString())

        // Adding to the cart leads to the cart screen; the wait ends when its list shows.
        AppRunner.click(activity, R.id.btn_bottom) { AppRunner.shown<View>(activity, R.id.rv_cart_items) != null }
        AppRunner.settle(activity)

        val cart = AppRunner.allShownTexts(activity, R.id.tv_product_name)
        assertTrue(cart.toString(), vitaboost in cart && dermasoft in cart)
        // At each item's best offer: Delta Distribution's for the Vitaboost, Horizon's for the cream.
        assertEquals(mapOf(101 to 4), cartOnTheServer()["ITM-005"])
        assertEquals(mapOf(103 to 2), cartOnTheServer()["ITM-007"])
        // Adding only adds lines; the cart's seeded ITM-001 line is still there.
        assertNotNull("the lines already there stay", cartOnTheServer()["ITM-001"])
    }
}
