package ixrador.store.search

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import ixrador.store.AppRunner
import ixrador.store.MainActivity
import ixrador.store.R
import ixrador.store.cart.data.CartRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendStandIn

/** Search from the home tab against the backend stand-in: predictions, results, filters, bundles. */
@RunWith(RobolectricTestRunner::class)
class SearchFlowTest {

    private val backend = BackendStandIn.start()
    private val itemsCall = "GET /api/catalog/items/v2"

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /** Opens the search box from the home tab and types [term]; the predictions come back. */
    private fun typeInSearchBox(term: String): MainActivity {
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.click(activity, R.id.et_search_query)
        AppRunner.shownOnTop<EditText>(activity, R.id.et_search_query)!!.setText(term)
        AppRunner.settle(activity)
        return activity
    }

    /** Searches [term] from the home tab's search box and returns the results screen. */
    private fun search(term: String): MainActivity = typeInSearchBox(term).also { activity ->
        AppRunner.shownOnTop<View>(activity, R.id.fl_done)!!.performClick()
        AppRunner.settle(activity)
    }

    private fun results(activity: MainActivity): RecyclerView = AppRunner.shown(activity, R.id.rv_search_results)!!

    /** The names ([nameId]) in the list [listId], read as a user scrolls it from its top to its end. */
    private fun namesInList(activity: MainActivity, listId: Int, nameId: Int): List<String> {
        val list = AppRunner.shown<RecyclerView>(activity, listId)!!
        val names = linkedSetOf<String>()
        var position = 0
        while (position < list.adapter!!.itemCount) {
            (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            AppRunner.settle(activity) { !list.isLayoutRequested }
            names += AppRunner.allShownTexts(activity, nameId).filter { it.isNotEmpty() }
            // The next step starts at the first row not shown yet (a short list may not scroll its row to the top).
            position = ((list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1).coerceAtLeast(position + 1)
            // At the end, a next page may still be on its way.
            if (position >= list.adapter!!.itemCount) AppRunner.settle(activity)
        }
        return names.toList()
    }

    private fun resultNames(activity: MainActivity): List<String> = namesInList(activity, R.id.rv_search_results, R.id.tv_product_name)

    /** Opens the filters from the results' header, lets [choose] pick in them, then applies them. */
    private fun filter(activity: MainActivity, choose: () -> Unit) {
        results(activity).scrollToPosition(0)
        AppRunner.settle(activity)
        AppRunner.click(activity, R.id.fl_advanced_search)
        choose()
        AppRunner.shownOnTop<View>(activity, R.id.btn_apply)!!.performClick()
        AppRunner.settle(activity)
    }

    @Test
    fun `a typed term shows its predictions and the chosen one shows the results that match it`() {
        val activity = typeInSearchBox("cold")

        val predictions = AppRunner.allShownTexts(activity, R.id.tv_prediction)
        assertEquals(listOf("Coldex syrup 120ml", "Coldex Day & Night 24 tablets"), predictions)

        // The chosen prediction is put in the box, and the box's search opens its results.
        AppRunner.shownOnTop<View>(activity, R.id.iv_apply_text)!!.performClick()
        AppRunner.settle(activity)
        AppRunner.shownOnTop<View>(activity, R.id.fl_done)!!.performClick()
        AppRunner.settle(activity)

        assertEquals(listOf("Coldex syrup 120ml"), resultNames(activity))
    }

    @Test
    fun `switching between list and grid keeps the results`() {
        val activity = search("paracet")
        val inGrid = resultNames(activity)
        // The third matches by its active substance, paracetamol.
        assertEquals(listOf("Paracet 500mg 20 tablets", "Paracet Extra 30 tablets", "Coldex Day & Night 24 tablets"), inGrid)
        assertEquals(2, (results(activity).layoutManager as GridLayoutManager).spanCount)
        // no card code sets the fulfilment badge, nor the list card's hot deal: they don't show
        assertEquals(emptyList<String>(), AppRunner.allShownTexts(activity, R.id.tv_fulfilled_by_ixrador))

        results(activity).scrollToPosition(0)
        AppRunner.settle(activity)
        AppRunner.click(activity, R.id.iv_change_rv_span_count)

        assertEquals(1, (results(activity).layoutManager as GridLayoutManager).spanCount)
        assertEquals(inGrid, resultNames(activity))
        assertEquals(emptyList<String>(), AppRunner.allShownTexts(activity, R.id.tv_fulfilled_by_ixrador) + AppRunner.allShownTexts(activity, R.id.tv_hot_deal))
    }

    @Test
    fun `scrolling to the end of the first page loads the second`() {
        val activity = search("kidovit")
        // The header row and the first page of 20.
        assertEquals(21, results(activity).adapter!!.itemCount)
        val itemCalls = backend.requests.count { it == itemsCall }

        val names = resultNames(activity)

        assertEquals(22, names.size)
        assertTrue(names.all { it.startsWith("Kidovit") })
        assertTrue(backend.requests.count { it == itemsCall } > itemCalls)
    }

    @Test
    fun `a sort and a filter chosen in the filters change the results as the backend computes them`() {
        val activity = search("coldex")
        assertEquals(listOf("Coldex syrup 120ml", "Coldex Day & Night 24 tablets"), resultNames(activity))

        // Highest price first: 52.0 before 38.5.
        filter(activity) {
            AppRunner.shownOnTop<ChipGroup>(activity, R.id.chip_group)!!.children.map { it as Chip }
                .first { it.text == activity.getString(R.string.sort_price_high_low) }.performClick()
        }
        assertEquals(listOf("Coldex Day & Night 24 tablets", "Coldex syrup 120ml"), resultNames(activity))

        // Only the syrups, picked in the dosage forms of these results.
        filter(activity) {
            AppRunner.click(activity, R.id.tv_dosage_form)
            // The dosage forms of these results.
            assertEquals(listOf("Syrup", "Tablets"), AppRunner.allShownTexts(activity, R.id.tv_title, onTop = true))
            AppRunner.allShown<View>(activity, R.id.tv_title).first { (it as TextView).text == "Syrup" }.let { (it.parent as View).performClick() }
            AppRunner.settle(activity)
            AppRunner.click(activity, R.id.btn_save_selection)
            assertEquals("Syrup", AppRunner.shownOnTop<TextView>(activity, R.id.tv_selected_dosage_form)!!.text.toString())
        }
        assertEquals(listOf("Coldex syrup 120ml"), resultNames(activity))

        // Clearing the filters keeps the term searched and the sort chosen.
        filter(activity) { AppRunner.shownOnTop<View>(activity, R.id.btn_clear_filters)!!.performClick() }
        assertEquals(listOf("Coldex Day & Night 24 tablets", "Coldex syrup 120ml"), resultNames(activity))
    }

    @Test
    fun `the hot deals' view all lists the featured items`() {
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.click(activity, R.id.tv_view_all_hot_deals)

        assertEquals(listOf("Paracet 500mg 20 tablets", "Vitaboost C 1000 effervescent 20 tablets", "Coldex syrup 120ml",
            "Dermasoft sun block SPF50 75ml"), resultNames(activity))
    }

    @Test
    fun `a term with no match shows the no-results view with the term`() {
        val activity = search("zzyzx")

        assertEquals(activity.getString(R.string.no_results_for), AppRunner.shown<TextView>(activity, R.id.tv_no_results_for)!!.text.toString())
        assertEquals("\"zzyzx\"", AppRunner.shown<TextView>(activity, R.id.tv_keyword)!!.text.toString())
        assertEquals(null, AppRunner.shown<View>(activity, R.id.rv_search_results))
    }

    @Test
    fun `the bundles list opens from the home tab and adds a bundle to the cart`() {
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.click(activity, R.id.tv_view_all_bundles)

        assertEquals(listOf("Cold season pack", "Immunity bundle", "Skin care duo"), namesInList(activity, R.id.rv_bundles, R.id.tv_bundle_name))

        // The first bundle's add button.
        AppRunner.shown<RecyclerView>(activity, R.id.rv_bundles)!!.scrollToPosition(0)
        AppRunner.settle(activity)
        AppRunner.allShown<View>(activity, R.id.fl_count_empty).first().performClick()
        AppRunner.settle(activity)

        val inCart = runBlocking { GlobalContext.get().get<CartRepository>().getLocalBundles() }
        assertEquals(listOf(1 to 1), inCart.map { it.id to it.quantity })
        assertEquals("1", AppRunner.allShown<EditText>(activity, R.id.et_item_count).first().text.toString())
    }
}
