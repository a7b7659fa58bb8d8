/*
 * Drives MainActivity through the offers tab, the suppliers list reached from home, the More tab's
 * entries and the notifications screen. It checks what is shown, what the backend was asked, and
 * what landed in CartRepository, PreferencesManager or started activities. Most tests log in first
 * through logIn, and clickRow taps a laid-out row and settles. fragment finds a fragment anywhere
 * in the nested fragment managers, so a test can take MoreFragment's nav controller and step back
 * between the More entries.
 */
package ixrador.store

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ixrador.store.cart.data.CartRepository
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.model.Country
import ixrador.store.more.MoreFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStandIn

/** The offers tab, suppliers from home, the More tab and the notifications screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OffersSuppliersMoreTest {

    private val backend = BackendStandIn.start()
    /**
     * Used to assert that the promotions endpoint is not called while logged out.
     */
    private val offersCall = "GET /api/ordering/promotions/v1/my_promotions"

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun logIn(): MainActivity {
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.logIn(activity, "01001234567", "Nour@2024")
        return activity
    }

    private fun text(activity: MainActivity) = AppRunner.visibleText(activity)

    /**
     * row indexes the laid-out children, not adapter positions, so it only reaches rows currently
     * on screen.
     */
    private fun clickRow(activity: MainActivity, list: Int, row: Int) {
        AppRunner.shown<RecyclerView>(activity, list)!!.getChildAt(row).performClick()
        AppRunner.settle(activity)
    }

    /**
     * Depth first: each fragment comes before the fragments of its own child manager, so nav host
     * fragments and the fragments inside them are all included.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * first throws when no fragment of the type exists.
     */
    private inline fun <reified T : Fragment> fragment(activity: MainActivity): T =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().first()

    @Test
    fun `the offers tab lists the shopper's offers and one opens with its items`() {
        val activity = logIn()
        AppRunner.click(activity, R.id.bottom_offers_nav_graph)

        val offers = text(activity)
        assertTrue(offers.toString(), offers.containsAll(listOf(
            "You have 3 promotions", "10% off your next order", "Cashback on Sahara Care products",
            "15% off Coldex medicines from Nile Medical Supply",
        )))
        // ended, used up, switched off and another shopper's promotions are not offered
        listOf("Ended spring discount", "One order only", "Switched off", "5% off every third order").forEach {
            assertFalse(offers.toString(), it in offers)
        }
        // Logged in, the tab shows no log-in button.
        assertNull(AppRunner.shown(activity, R.id.btn_login))

        // The third row is the supplier-specific promotion listed above.
        clickRow(activity, R.id.offersList, 2)
        val details = text(activity)
        assertTrue(details.toString(), details.containsAll(listOf(
            "15% off Coldex medicines from Nile Medical Supply", "Medicines", "Coldex", "Nile Medical Supply",
        )))
        // This promotion opens without a voucher section.
        assertNull(AppRunner.shown(activity, R.id.voucherContainer))
    }

    @Test
    fun `logged out, the offers tab asks to log in and asks the backend nothing`() {
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.click(activity, R.id.bottom_offers_nav_graph)

        assertTrue(activity.getString(R.string.login_to_see_promotion) in text(activity))
        assertTrue(AppRunner.shown<TextView>(activity, R.id.btn_login) != null)
        // Logged out, the tab must not call the promotions endpoint at all.
        assertFalse(offersCall in backend.requests)
    }

    @Test
    fun `the suppliers list opens from home and a supplier's items add to the cart`() {
        val activity = logIn()
        AppRunner.click(activity, R.id.bottom_home_nav_graph)
        // The home header carries the logged-in shop's area.
        assertTrue(text(activity).toString(), "Most sold in Dokki" in text(activity))
        AppRunner.click(activity, R.id.tv_view_all_supplier)

        assertTrue(text(activity).toString(), text(activity).containsAll(listOf(
            "Suppliers (3)", "Delta Distribution", "Horizon Pharma Stores", "Nile Medical Supply",
        )))
        clickRow(activity, R.id.supplierList, 0)

        // Delta Distribution's own price of Paracet (5% off 30), and what the cart holds from it: 3 x 28.5
        val supplier = text(activity)
        assertTrue(supplier.toString(), supplier.containsAll(listOf(
            "Delta Distribution", "All items 5", "Paracet 500mg 20 tablets", "EGP 28.5", "85.5EGP",
        )))
        // Adds one unit of this supplier's item to the three already in the cart.
        AppRunner.click(activity, R.id.fl_button_add)

        val cart = runBlocking { GlobalContext.get().get<CartRepository>().getLocalCartItemsFlow().first() }
        val paracet = cart.first { it.product.id == "ITM-001" }.offers.map { it.supplierId to it.quantity }
        // Three units become four, all from supplier 101.
        assertEquals(listOf(101 to 4), paracet)
        // The displayed total follows from the new count: 4 x 28.5 = 114.
        assertTrue(text(activity).toString(), "114EGP" in text(activity))
    }

    @Test
    fun `the More tab opens, and its suppliers, bundles, about-us and country entries lead on`() {
        val activity = AppRunner.launch(backend.baseUrl)
        // No string on screen may still hold an unfilled %1$s placeholder.
        assertFalse(text(activity).toString(), text(activity).any { "%1\$s" in it })
        AppRunner.click(activity, R.id.bottom_more_nav_graph)

        val more = text(activity)
        assertTrue(more.toString(), more.containsAll(listOf(
            "Medicines", "Cosmetics", "Medical devices", "Version 1.0 (1)", "Egypt",
        )))
        // Taken once before navigating, so navigateUp on it returns to More between entries.
        val moreNav = NavHostFragment.findNavController(fragment<MoreFragment>(activity))
        AppRunner.click(activity, R.id.tv_bundles)
        // The bundles entry must open the bundles destination inside the More graph.
        assertEquals(R.id.bundlesFragment, moreNav.currentDestination!!.id)
        assertTrue(text(activity).toString(), "Cold season pack" in text(activity))
        moreNav.navigateUp()
        AppRunner.settle(activity)

        AppRunner.click(activity, R.id.tv_supplier)
        assertTrue(text(activity).toString(), text(activity).containsAll(listOf("Suppliers (3)", "Delta Distribution")))
        moreNav.navigateUp()
        AppRunner.settle(activity)

        AppRunner.click(activity, R.id.tv_about_us)
        assertTrue(text(activity).toString(), activity.getString(R.string.our_mission) in text(activity))
        moreNav.navigateUp()
        AppRunner.settle(activity)

        AppRunner.click(activity, R.id.change_country_view)
        // Takes the sibling after the first tv_item in the country list, and the checks after the
        // click confirm it was the expected country.
        val tanzania = AppRunner.shown<TextView>(activity, R.id.tv_item)!!.let { (it.parent as android.view.ViewGroup).getChildAt(1) as TextView }
        tanzania.performClick()
        AppRunner.settle(activity)
        assertEquals("Tanzania", AppRunner.shown<TextView>(activity, R.id.tv_country_name)!!.text.toString())
        // The language entry is not shown for this country.
        assertNull(AppRunner.shown(activity, R.id.tv_language))
        assertEquals(Country.TANZANIA, GlobalContext.get().get<PreferencesManager>().country)

        // the social icons open the chosen country's pages
        val application = shadowOf(RuntimeEnvironment.getApplication())
        val pages = listOf(R.id.iv_facebook, R.id.iv_instagram, R.id.iv_linked_in).map { icon ->
            AppRunner.click(activity, icon)
            // nextStartedActivity takes the intents the app started in order, one per icon tapped.
            application.nextStartedActivity.let { it.action to it.dataString }
        }
        // Each icon must open a view intent on the matching link of the chosen country, so the
        // links follow the country change.
        assertEquals(with(Country.TANZANIA) { listOf(facebookLink, instgramLink, linkdinLink) }.map { Intent.ACTION_VIEW to it }, pages)
    }

    @Test
    fun `the notifications screen lists the shopper's notifications, newest first`() {
        val activity = logIn()
        AppRunner.click(activity, R.id.bottom_home_nav_graph)
        AppRunner.click(activity, R.id.tv_notifications)

        // The filter keeps screen order, so the expected list fixes both which titles show and
        // that they run newest first, while one of the four titles must be absent.
        val titles = text(activity).filter { it in listOf("Order confirmed", "Vitaboost week", "Back in stock", "Verify your shop") }
        assertEquals(listOf("Order confirmed", "Vitaboost week", "Back in stock"), titles)
        assertTrue("GET /api/notifications/v1/notifications" in backend.requests)
    }
}
