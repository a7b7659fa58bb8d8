package ixrador.store.checkout

import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import ixrador.store.AppRunner
import ixrador.store.MainActivity
import ixrador.store.R
import ixrador.store.common.presentation.custom.ValidationEditText
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStandIn

/**
 * Checkout from the cart tab against the backend stand-in: cash, vouchers, the credit balance, card
 * payments through the stand-in's card page, and an error code checkout answers itself.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutFlowTest {

    private val backend = BackendStandIn.start()

    @After
    fun stop() {
        // Koin's global context must be stopped so the next test's launch can start its own graph.
        stopKoin()
        backend.stop()
    }

    private fun shownText(activity: MainActivity, id: Int) = AppRunner.shown<TextView>(activity, id)?.text?.toString()

    /** Logs in, opens the cart tab and its checkout, and runs until checkout offers to place the order. */
    private fun checkout(phone: String, password: String): MainActivity {
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.logIn(activity, phone, password)
        // Waits until the cart has loaded and enabled its checkout button.
        AppRunner.click(activity, R.id.bottom_cart_nav_graph) { AppRunner.shown<View>(activity, R.id.btn_checkout)?.isEnabled == true }
        // The same button id now belongs to the checkout screen; waiting for its place-order label
        // shows the screen is ready.
        AppRunner.click(activity, R.id.btn_checkout) { placeOrderShown(activity) }
        // Lets the checkout's summary and payment methods finish loading before the test acts.
        AppRunner.settle(activity)
        return activity
    }

    /**
     * Cart and checkout share btn_checkout; only its text tells the place-order state apart, and
     * it must also be enabled.
     */
    private fun placeOrderShown(activity: MainActivity) =
        AppRunner.shown<TextView>(activity, R.id.btn_checkout)?.let { it.isEnabled && it.text == activity.getString(R.string.place_order) } == true

    private fun placeOrder(activity: MainActivity, until: () -> Boolean) = AppRunner.click(activity, R.id.btn_checkout, until)

    private fun chooseMethod(activity: MainActivity, name: Int) {
        // Picks the radio whose label matches the string resource; first throws when that method
        // is not offered.
        AppRunner.allShown<CompoundButton>(activity, R.id.rb_payment_method).first { it.text == activity.getString(name) }.performClick()
        AppRunner.settle(activity)
    }

    /** The pairs of the shown views [ids] that the screen draws over one another. */
    private fun overlapping(activity: MainActivity, vararg ids: Int): List<String> {
        // Views not shown are dropped, so an absent part never makes a pair.
        val boxes = ids.toList().mapNotNull { id ->
            AppRunner.shown<View>(activity, id)?.let { view ->
                val at = IntArray(2).also(view::getLocationInWindow)
                activity.resources.getResourceEntryName(id) to Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
            }
        }
        // Each pair once, i before j, named by resource entry names as a/b; Rect.intersects needs
        // a real overlap, so boxes that only share an edge don't count.
        return boxes.flatMapIndexed { i, (name, box) -> boxes.drop(i + 1).filter { Rect.intersects(box, it.second) }.map { "$name/${it.first}" } }
    }

    @Test
    fun `a shopper pays cash and sees the order submitted, and the stand-in holds the order and an empty cart`() {
        val activity = checkout("01001234567", "Nour@2024")
        // This shopper's seeded cart totals 514.53.
        assertEquals("EGP 514.53", shownText(activity, R.id.tv_price_collapsed))

        placeOrder(activity) { AppRunner.shown<View>(activity, R.id.tv_thank_you) != null }

        assertEquals("Thank you, Nour Hassan!", shownText(activity, R.id.tv_thank_you))
        // last() takes the newest of the shopper's stored orders.
        val order = backend.orders("shp-1").last()
        assertEquals(514.53, order.get("total").asDouble, 0.0)
        // Method 0 carries the full total; the credit test below pairs 0 with the rest and 1 with
        // the balance.
        assertEquals("""[{"amount":514.53,"payment_method":0}]""", order.get("payments").toString())
        assertEquals(mapOf<Any, Any>() to mapOf<Any, Any>(), backend.cart("shp-1"))
    }

    @Test
    fun `a valid voucher lowers the total and an invalid one shows the stand-in's reason`() {
        val activity = checkout("01001234567", "Nour@2024")
        AppRunner.click(activity, R.id.tv_new_voucher)

        AppRunner.shown<ValidationEditText>(activity, R.id.et_voucher)!!.setText("SPRING5")
        AppRunner.click(activity, R.id.btn_apply_voucher) { "The voucher SPRING5 has expired" in AppRunner.visibleText(activity) }
        assertTrue(AppRunner.visibleText(activity).toString(), "The voucher SPRING5 has expired" in AppRunner.visibleText(activity))
        // The rejected voucher leaves the total at 514.53.
        assertEquals("EGP 514.53", shownText(activity, R.id.tv_price_collapsed))
        // The summary is loaded again without the voucher; the screen settles before the next try.
        AppRunner.shown<View>(activity, R.id.btn_close)?.performClick()
        AppRunner.settle(activity)

        // Items 323 (after supplier discounts), bundle 225 less its 69, VAT 45.22: SAVE10 takes
        // 10% of the items, 32.30, in place of the 3% promotion (9.69).
        AppRunner.shown<ValidationEditText>(activity, R.id.et_voucher)!!.setText("SAVE10")
        // Traced: 323 + (225 - 69) + 45.22 = 524.22; less 32.30 gives 491.92, while the 9.69
        // promotion gave 514.53.
        AppRunner.click(activity, R.id.btn_apply_voucher) { shownText(activity, R.id.tv_price_collapsed) == "EGP 491.92" }
        assertEquals("EGP 491.92", shownText(activity, R.id.tv_price_collapsed))
        // The apply button turns into remove while a voucher holds.
        assertEquals(activity.getString(R.string.remove), shownText(activity, R.id.btn_apply_voucher))
        // the totals, voucher, credit and payment-method parts lie one below another
        assertEquals(emptyList<String>(), overlapping(activity, R.id.tv_shipping_address, R.id.tv_order_items, R.id.et_voucher,
            R.id.btn_apply_voucher, R.id.switch_use_credit, R.id.tv_available_credits, R.id.tv_payment_method, R.id.rv_payment_methods,
            R.id.tv_additional_note, R.id.checkout_section))
    }

    @Test
    fun `using the credit balance lowers what is paid another way and spends the balance`() {
        // Rami's cart is from a supplier Ixrador does not fulfil: its shipment comes from the order check.
        val activity = checkout("01556667778", "Rami#2024")
        assertTrue(AppRunner.visibleText(activity).toString(), "Nile Medical Supply" in AppRunner.visibleText(activity))
        // This shopper's cart totals 812.25.
        assertEquals("EGP 812.25", shownText(activity, R.id.tv_price_collapsed))

        AppRunner.click(activity, R.id.switch_use_credit) { AppRunner.shown<View>(activity, R.id.tv_rest_of_credits) != null }
        // 200 of credit goes to the order; the wallet check below shows it was the whole balance.
        assertEquals("EGP 200", shownText(activity, R.id.tv_rest_of_credits))

        placeOrder(activity) { AppRunner.shown<View>(activity, R.id.tv_thank_you) != null }
        val payments = backend.orders("shp-4").last().get("payments").asJsonArray.associate { it.asJsonObject.get("payment_method").asInt to it.asJsonObject.get("amount").asDouble }
        // 612.25 + 200 = 812.25: the other method pays the total less the credit.
        assertEquals(mapOf(0 to 612.25, 1 to 200.0), payments)
        assertEquals(0.0, backend.walletBalance("shp-4"), 0.0)
    }

    @Test
    fun `a balance that covers the whole total locks the other payment methods`() {
        // 1000 exceeds the 812.25 total and is set before checkout reads the balance.
        backend.setWalletBalance("shp-4", 1000.0)
        val activity = checkout("01556667778", "Rami#2024")
        assertTrue(AppRunner.allShown<CompoundButton>(activity, R.id.rb_payment_method).any { it.isEnabled })

        AppRunner.click(activity, R.id.switch_use_credit)

        // An empty list means no method stays enabled; any entry would name one that does.
        assertEquals(emptyList<String>(), AppRunner.allShown<CompoundButton>(activity, R.id.rb_payment_method).filter { it.isEnabled }.map { it.text.toString() })
    }

    @Test
    fun `a balance spent before the order is placed gets the message ErrorCodeCollector picks for the stand-in's code`() {
        val activity = checkout("01556667778", "Rami#2024")
        AppRunner.click(activity, R.id.switch_use_credit) { AppRunner.shown<View>(activity, R.id.tv_rest_of_credits) != null }
        backend.setWalletBalance("shp-4", 50.0)

        val title = activity.getString(R.string.ixrador_credit_cannot_be_used)
        placeOrder(activity) { title in AppRunner.visibleText(activity) }

        val text = AppRunner.visibleText(activity)
        assertTrue(text.toString(), title in text && activity.getString(R.string.ixrador_credit_error_message) in text)
        assertFalse(text.toString(), "Your Ixrador credit balance is not enough for this payment" in text)
        // The failed placement stores no order.
        assertTrue(backend.orders("shp-4").isEmpty())
    }

    /**
     * Pays on the stand-in's card page as the WebView would: the page the card payment screen
     * loads is fetched and its form sent with [card]; the address it leads to is handed to the
     * screen's WebViewClient (the WebView loads no pages under Robolectric).
     */
    private fun payByCard(activity: MainActivity, card: String) {
        val webView = AppRunner.shown<WebView>(activity, R.id.web_view_payment)!!
        // The shadow records the last URL loaded though nothing renders.
        val page = URL(shadowOf(webView).lastLoadedUrl)
        val form = page.openStream().use { it.readBytes().toString(Charsets.UTF_8) }
        // First action attribute, resolved against the page's URL so a relative path works; !!
        // fails if the page has no form action.
        val action = URL(page, Regex("""action="([^"]+)"""").find(form)!!.groupValues[1])
        val post = (action.openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            // Redirects are not followed, so the Location the page answers with can be read and
            // handed to the WebView client rather than fetched here.
            instanceFollowRedirects = false
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // Form-encoded fields; the slash in the expiry is percent-encoded.
            outputStream.use { it.write("card_number=$card&expiry=12%2F30&cvv=123".toByteArray()) }
        }
        // Fails with the page's status code when it answers without a redirect.
        val next = checkNotNull(post.getHeaderField("Location")) { "the card page answered ${post.responseCode}" }
        post.disconnect()
        // A main-frame GET redirect, the shape a WebView reports when the page redirects.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(next)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // The client's return value is ignored; the test reads its effect on the screen.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    @Test
    fun `a declined card opens the payment failed screen, and paying now with cash changes the order's payment`() {
        val activity = checkout("01556667778", "Rami#2024")
        chooseMethod(activity, R.string.debit_credit_card)
        placeOrder(activity) { AppRunner.shown<View>(activity, R.id.web_view_payment) != null }

        payByCard(activity, "4000000000000002")
        AppRunner.settle(activity) { AppRunner.shown<View>(activity, R.id.tv_payment_failed) != null }

        assertEquals(activity.getString(R.string.payment_failed_title), shownText(activity, R.id.tv_payment_failed))
        val order = backend.orders("shp-4").last()
        // A declined card leaves the order awaiting payment with one failed attempt counted.
        assertEquals("PendingPayment", order.get("status").asString)
        assertEquals(1, order.get("failed_payments").asInt)

        AppRunner.click(activity, R.id.btn_pay_now) { AppRunner.shown<View>(activity, R.id.btn_proceed) != null }
        // Proceeding from pay now with the default method completes the order.
        AppRunner.click(activity, R.id.btn_proceed) { AppRunner.shown<View>(activity, R.id.tv_thank_you) != null }
        assertNotNull(AppRunner.shown<View>(activity, R.id.tv_thank_you))
        val paid = backend.orders("shp-4").last()
        assertEquals("Pending", paid.get("status").asString)
        // The order's payment is now one cash entry, method 0, for the full 812.25.
        assertEquals("""[{"amount":812.25,"payment_method":0}]""", paid.get("payments").toString())
    }

    @Test
    fun `paying a declined order again with a credit balance above its due takes only the due from the balance`() {
        val activity = checkout("01001234567", "Nour@2024")
        chooseMethod(activity, R.string.debit_credit_card)
        placeOrder(activity) { AppRunner.shown<View>(activity, R.id.web_view_payment) != null }
        payByCard(activity, "4000000000000002")
        AppRunner.settle(activity) { AppRunner.shown<View>(activity, R.id.tv_payment_failed) != null }
        val due = backend.orders("shp-1").last().get("total").asDouble

        AppRunner.click(activity, R.id.btn_pay_now) { AppRunner.shown<View>(activity, R.id.btn_proceed) != null }
        // shownOnTop picks the pay-now screen's switch over any same-id switch lower in the view
        // stack.
        AppRunner.shownOnTop<View>(activity, R.id.switch_use_credit)!!.performClick()
        AppRunner.settle(activity)
        AppRunner.click(activity, R.id.btn_proceed) { AppRunner.shown<View>(activity, R.id.tv_thank_you) != null }

        val paid = backend.orders("shp-1").last()
        assertEquals(AppRunner.visibleText(activity).toString(), "Pending", paid.get("status").asString)
        // Only a credit payment, method 1, for exactly the due.
        assertEquals("""[{"amount":$due,"payment_method":1}]""", paid.get("payments").toString())
        // The balance falls from 1250.75 by the due only, as the balance exceeds it.
        assertEquals(1250.75 - due, backend.walletBalance("shp-1"), 0.001)
    }

    @Test
    fun `a card the page charges leads to the order submitted dialog and a paid order`() {
        val activity = checkout("01556667778", "Rami#2024")
        chooseMethod(activity, R.string.debit_credit_card)
        placeOrder(activity) { AppRunner.shown<View>(activity, R.id.web_view_payment) != null }

        payByCard(activity, "4242424242424242")
        AppRunner.settle(activity) { AppRunner.shown<View>(activity, R.id.tv_thank_you) != null }

        assertNotNull(AppRunner.shown<View>(activity, R.id.tv_thank_you))
        val order = backend.orders("shp-4").last()
        assertEquals("Pending", order.get("status").asString)
        // Method 3 carries the full 812.25.
        assertEquals("""[{"amount":812.25,"payment_method":3}]""", order.get("payments").toString())
    }
}
