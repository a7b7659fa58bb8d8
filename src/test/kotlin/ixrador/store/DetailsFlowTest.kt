package ixrador.store

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ixrador.store.cart.data.CartRepository
import ixrador.store.common.presentation.custom.ValidationEditText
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
import stub.backend.BackendStandIn

/** Item and bundle details opened from the home tab, against the backend stand-in (issue 12). */
@RunWith(RobolectricTestRunner::class)
class DetailsFlowTest {

    private val backend = BackendStandIn.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /** Taps the shown list row (or view) that shows [text], then settles. */
    private fun tapRow(activity: MainActivity, text: String) {
        val label = AppRunner.visibleText(activity).let { shown ->
            checkNotNull(activity.window.decorView.allViews.firstOrNull { it.isShown && it is TextView && it.text.toString() == text }) { "no \"$text\" in $shown" }
        }
        var row: View = label
        while (row.parent !is RecyclerView && row.parent is View) row = row.parent as View
        (if (row.parent is RecyclerView) row else label).performClick()
        AppRunner.settle(activity)
    }

    /** The list row that shows [text]. */
    private fun rowOf(activity: MainActivity, text: String): ViewGroup {
        var row: View = activity.window.decorView.allViews.first { it.isShown && it is TextView && it.text.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        return row as ViewGroup
    }

    private fun cartBadge(activity: MainActivity): Int? =
        AppRunner.shown<BottomNavigationView>(activity, R.id.bottom_navigation_view)!!
            .getBadge(R.id.bottom_cart_nav_graph)?.takeIf { it.isVisible }?.number

    private val cart get() = GlobalContext.get().get<CartRepository>()

    private fun logIn(activity: MainActivity) {
        AppRunner.click(activity, R.id.bottom_account_nav_graph)
        AppRunner.click(activity, R.id.btn_login)
        AppRunner.shown<ValidationEditText>(activity, R.id.et_mobile_number)!!.setText("01001234567")
        AppRunner.shown<ValidationEditText>(activity, R.id.et_password)!!.setText("Nour@2024")
        AppRunner.click(activity, R.id.btn_login)
        AppRunner.click(activity, R.id.bottom_home_nav_graph)
    }

    @Test
    fun `an item opened from home shows each supplier's offer, one goes into the cart and its picture opens large`() {
        val activity = AppRunner.launch(backend.baseUrl)
        tapRow(activity, "Vitaboost C 1000 effervescent 20 tablets")

        val text = AppRunner.visibleText(activity)
        assertTrue(backend.requests.toString(), "GET /api/catalog/items/v1/ITM-005" in backend.requests)
        assertEquals("Vitaboost C 1000 effervescent 20 tablets", AppRunner.shown<TextView>(activity, R.id.tv_item_name)!!.text.toString())
        assertTrue(text.toString(), text.any { "65" in it })
        assertTrue(text.toString(), "Delta Distribution" in text && "Horizon Pharma Stores" in text)
        assertTrue(text.toString(), text.any { "52" in it } && text.any { "53.3" in it })

        assertNull(cartBadge(activity))
        rowOf(activity, "Horizon Pharma Stores").allViews.first { it.id == R.id.fl_count_empty }.performClick()
        AppRunner.settle(activity) { cartBadge(activity) == 1 }

        assertEquals(1, cartBadge(activity))
        val line = runBlocking { cart.getLocalCartItems() }.single()
        assertEquals("ITM-005", line.product.id)
        assertEquals(listOf(103 to 1), line.offers.map { it.supplierId to it.quantity })

        AppRunner.click(activity, R.id.iv_item_image)
        assertNotNull(AppRunner.shown(activity, R.id.image_view))
        AppRunner.click(activity, R.id.ib_close)
        assertNull(AppRunner.shown(activity, R.id.image_view))
    }
}
