package ixrador.store

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.github.mikephil.charting.charts.BarChart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendStandIn
import java.io.File
import java.time.Duration
import java.time.LocalDate

/**
 * The dashboard, opened from the account tab, against the backend stand-in. The seeded shopper's
 * orders lie in the two months before the current one (5002 and 5003 last month, 5001 the month
 * before it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardTest {

    /**
     * JUnit makes a new instance per test, so each test starts its own backend here and stop()
     * shuts it down.
     */
    private val backend = BackendStandIn.start()
    private val summaryCall = "GET /api/ordering/orders/v1/my_orders_summary"

    @After
    fun stop() {
        // Koin's global context outlives the test. Stopping it lets the next test's launch start
        // it afresh.
        stopKoin()
        backend.stop()
    }

    private fun openDashboard(): MainActivity {
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.logIn(activity, "01001234567", "Nour@2024")
        AppRunner.click(activity, R.id.bottom_account_nav_graph)
        AppRunner.click(activity, R.id.tv_dashboard)
        return activity
    }

    /** Goes to another month and lets the chart's 1 s animation end. */
    private fun month(activity: MainActivity, button: Int) {
        // Counting first makes the click wait for a new summary request. A plain membership check
        // would already pass on the request made when the dashboard opened.
        val asked = backend.requests.count { it == summaryCall }
        AppRunner.click(activity, button) { backend.requests.count { it == summaryCall } > asked }
        AppRunner.settle(activity)
        // 1,200 ms is longer than the 1 s animation, so the bars have reached their final heights.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
    }

    private fun text(activity: MainActivity, id: Int) = AppRunner.shown<TextView>(activity, id)!!.text.toString()

    /** Orders, SKUs, units, average discount, total discounts, promotions. */
    private fun totals(activity: MainActivity) = listOf(
        R.id.tv_total_orders, R.id.tv_total_sku_bought, R.id.tv_total_unit_bought,
        R.id.tv_sku_discount, R.id.tv_total_discounts, R.id.tv_including_promotions,
    ).map { text(activity, it) }

    private fun chart(activity: MainActivity) = AppRunner.shown<BarChart>(activity, R.id.chart_insights)!!

    private fun entries(chart: BarChart) = chart.barData!!.dataSets.single().entries.map { it.x to it.y }

    /** The value texts the chart draws for its bars. */
    private fun values(chart: BarChart) = chart.barData!!.dataSets.single().let { set -> set.entries.map { set.valueFormatter!!.getFormattedValue(it.y) } }

    /** Top-to-bottom height, in pixels, of what the chart draws in [color]. */
    private fun drawnHeight(bitmap: Bitmap, color: Int): Int {
        // Only exact colour matches count. A row is kept if any pixel in it has the colour, and
        // the height runs from the first such row to the last.
        val rows = (0 until bitmap.height).filter { y -> (0 until bitmap.width).any { x -> bitmap.getPixel(x, y) == color } }
        // No matching pixel gives 0, which the after > 0 check then rejects.
        return if (rows.isEmpty()) 0 else rows.last() - rows.first() + 1
    }

    @Test
    fun `a month with no orders shows the empty state, and the most bought items come from all orders`() {
        val activity = openDashboard()

        assertTrue(backend.requests.toString(), summaryCall in backend.requests)
        assertTrue(text(activity, R.id.tv_no_orders), AppRunner.shown<TextView>(activity, R.id.tv_no_orders) != null)
        assertEquals(listOf("0", "0", "0", "0%", "(0%) EGP 0", "EGP 0"), totals(activity))
        // two placeholder bars of 6,000 on a 12,000 axis, labelled as zero
        val chart = chart(activity)
        assertEquals(listOf(0f to 6000f, 1f to 6000f), entries(chart))
        assertEquals(12_000f, chart.axisLeft.axisMaximum)
        assertEquals(listOf("EGP\n0", "EGP\n0"), values(chart))
        // Half alpha marks the chart as a placeholder.
        assertEquals(0.5f, chart.alpha)
        // no paging into the future
        assertFalse(AppRunner.shown<View>(activity, R.id.iv_next_month)!!.isEnabled)

        assertEquals(
            listOf("Moxa 500mg 12 capsules", "Paracet 500mg 20 tablets", "Vitaboost C 1000 effervescent 20 tablets", "Coldex Day & Night 24 tablets", "Glucocheck test strips 50"),
            AppRunner.allShownTexts(activity, R.id.tv_product_name),
        )

        // the same month a year back is empty too, but it is not this month
        repeat(12) {
            // Each of the twelve taps waits for its own summary request before the next tap.
            val asked = backend.requests.count { it == summaryCall }
            AppRunner.click(activity, R.id.iv_previous_month) { backend.requests.count { it == summaryCall } > asked }
        }
        AppRunner.settle(activity)
        // Only the year after the last space is compared. Twelve months back is this month a year
        // earlier.
        assertEquals(LocalDate.now().minusYears(1).year.toString(), text(activity, R.id.tv_current_month).substringAfterLast(' '))
        // The chart is still dimmed, but the no-orders text appears only for the current month.
        assertEquals(0.5f, chart(activity).alpha)
        assertTrue(AppRunner.shown<TextView>(activity, R.id.tv_no_orders) == null)
    }

    @Test
    fun `last month's orders give the summary totals and the chart's two bars, and the month before gives its own`() {
        val activity = openDashboard()
        month(activity, R.id.iv_previous_month)

        // 5002 and 5003: 1,049.88 paid for 1,150 at catalogue prices
        assertEquals(listOf("2", "5", "12", "9.2%", "(9%) EGP 100.12", "EGP 0"), totals(activity))
        assertTrue(AppRunner.shown<TextView>(activity, R.id.tv_no_orders) == null)
        val chart = chart(activity)
        // 1,150 − 1,049.88 = 100.12, which is 8.7% of 1,150 and is shown rounded as 9%.
        assertEquals(listOf(0f to 1049.88f, 1f to 1150f), entries(chart))
        // Only the empty state sets a custom axis maximum (12,000).
        assertFalse(chart.axisLeft.isAxisMaxCustom)
        assertEquals(listOf("EGP\n1,049.88", "EGP\n1,150"), values(chart))

        // the chart draws the two bars, the before-discount one the taller, in the ratio of their totals
        val bitmap = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))
        val after = drawnHeight(bitmap, ContextCompat.getColor(activity, R.color.gainsboro))
        val before = drawnHeight(bitmap, ContextCompat.getColor(activity, R.color.pink_swan))
        assertTrue("$after / $before", after > 0 && before > after)
        // 1,049.88 / 1,150 ≈ 0.913. The 0.03 tolerance allows for whole-pixel bar heights.
        assertEquals(1049.88 / 1150, after.toDouble() / before, 0.03)

        // scrolled down as far as the chart's labels
        val screen = chart.parent.parent as NestedScrollView
        // Brings the chart's bottom edge, with its labels, to the bottom of the screen.
        screen.scrollTo(0, chart.bottom - screen.height)
        AppRunner.screenshot(activity, File("target/dashboard-screen.png"))

        // 5001: 589 paid less a 25.38 promotion, for 620 at catalogue prices
        month(activity, R.id.iv_previous_month)
        // 620 − 589 = 31 at supplier prices, plus the 25.38 promotion, gives 56.38, which is 9.1%
        // of 620.
        assertEquals(listOf("1", "2", "6", "5%", "(9%) EGP 56.38", "EGP 25.38"), totals(activity))
        // The after-discount bar is 589 − 25.38 = 563.62.
        assertEquals(listOf(0f to 563.62f, 1f to 620f), entries(chart(activity)))
    }
}
