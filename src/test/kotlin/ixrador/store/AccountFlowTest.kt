/*
 * Runs the app under Robolectric against a local backend started for each test, and checks logging
 * in and out through the UI. The checks use the views shown and the request lines the backend
 * recorded, such as the login POST. logIn() launches MainActivity with the backend's base URL and
 * fills the log-in form through AppRunner. stop() then stops Koin and the backend, so each test
 * starts with a fresh app container and server. One test swaps the session's access token directly
 * to drive the refresh path.
 */
package ixrador.store

import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.ordering.OrderingRepository
import ixrador.store.common.general.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import android.view.View
import android.widget.TextView
import ixrador.store.common.presentation.custom.ValidationEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendStandIn

/** Log-in and log-out from the account tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountFlowTest {

    /**
     * Started when the test instance is made, so each test has its own backend and request log.
     */
    private val backend = BackendStandIn.start()
    /**
     * Matched against the recorded request lines, which read as the method followed by the path.
     */
    private val loginCall = "POST /api/identity/shopper/v1/login"

    @After
    fun stop() {
        // Stopping Koin lets the next test's launch start the app's container afresh.
        stopKoin()
        backend.stop()
    }

    /** Opens the log-in screen from the account tab and submits [phone] and [password]. */
    private fun logIn(phone: String, password: String): MainActivity {
        // launch() settles the screen before the log-in steps begin.
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.logIn(activity, phone, password)
        return activity
    }

    @Test
    fun `a seeded shopper logs in and reaches the logged-in account`() {
        // Uses the phone and password of the shopper the backend has seeded.
        val activity = logIn("01001234567", "Nour@2024")
        // The account tab is opened again after logging in, so the checks below look at it.
        AppRunner.click(activity, R.id.bottom_account_nav_graph)

        // The request list is the failure message, so a failure shows what was actually called.
        assertTrue(backend.requests.toString(), loginCall in backend.requests)
        assertNotNull(AppRunner.shown(activity, R.id.tv_log_out))
        assertNull(AppRunner.shown(activity, R.id.btn_login))
        // the superintendent's details are for a logged-out Tanzania only
        assertNull(AppRunner.shown(activity, R.id.tv_superintendent_name))
    }

    @Test
    fun `an ended access token is swapped through the refresh token and the call repeated`() {
        logIn("01001234567", "Nour@2024")
        val koin = GlobalContext.get()
        val session = koin.get<SessionManager>()
        // Copies the shopper with a token named as ended, so the next call must go through the
        // refresh token before it is repeated.
        session.shopper = session.shopper!!.copy(accessToken = "ended")

        // Calls the repository taken from Koin, outside any screen, and blocks until it returns.
        val shop = runBlocking { koin.get<OrderingRepository>().getMyShop() }

        assertTrue(shop is Resource.Success)
        assertTrue("POST /api/identity/account/v1/refresh_token" in backend.requests)
        // The refresh wrote a new token into the session.
        assertNotEquals("ended", session.shopper!!.accessToken)
    }

    @Test
    fun `a guest's checkout opens the log-in sheet, and logging in there returns to the cart with the guest's items`() {
        val activity = AppRunner.launch(backend.baseUrl)
        // A guest must agree to the terms and pick an area before products are listed.
        AppRunner.agreeAndPickArea(activity, "Cairo", "Maadi")
        // Taps the empty-count control in this product's row to put the product in the cart.
        AppRunner.inRow(activity, R.id.tv_product_name, "Paracet Extra 30 tablets", R.id.fl_count_empty).performClick()
        // Waits for the checkout button to be enabled before tapping it.
        AppRunner.click(activity, R.id.bottom_cart_nav_graph) { AppRunner.shown<View>(activity, R.id.btn_checkout)?.isEnabled == true }
        // The sheet's handle view being shown marks the log-in sheet as open.
        AppRunner.click(activity, R.id.btn_checkout) { AppRunner.shown<View>(activity, R.id.view_handle) != null }

        // Egypt: the sheet shows no superintendent's details
        assertNull(AppRunner.shown(activity, R.id.tv_superintendent_name))
        // shownOnTop picks the sheet's fields over any fields with the same id on the screen
        // beneath it.
        AppRunner.shownOnTop<ValidationEditText>(activity, R.id.et_mobile_number)!!.setText("01001234567")
        AppRunner.shownOnTop<ValidationEditText>(activity, R.id.et_password)!!.setText("Nour@2024")
        // The handle disappearing means the sheet closed after logging in.
        AppRunner.click(activity, R.id.btn_login) { AppRunner.shown<View>(activity, R.id.view_handle) == null }
        // Settling with no condition waits until the screen stays the same for 2 s, letting the
        // cart load again.
        AppRunner.settle(activity)

        assertTrue(loginCall in backend.requests)
        val cart = AppRunner.allShownTexts(activity, R.id.tv_product_name)
        assertTrue(cart.toString(), "Paracet Extra 30 tablets" in cart)
    }

    @Test
    fun `a wrong password shows the backend's error`() {
        val activity = logIn("01001234567", "wrong")

        // The visible texts serve as the failure message.
        assertTrue(AppRunner.visibleText(activity).toString(), "Wrong phone number or password" in AppRunner.visibleText(activity))
        assertNotNull(AppRunner.shown(activity, R.id.et_password))
        // The password field still hides its input after the error.
        assertTrue(AppRunner.masked(activity, R.id.et_password))
    }

    @Test
    fun `an empty field is flagged and nothing is sent`() {
        // The password is empty.
        val activity = logIn("01001234567", "")

        // The app flags the empty field itself, and the login request is never sent.
        assertTrue(activity.getString(R.string.password_is_required) in AppRunner.visibleText(activity))
        assertFalse(loginCall in backend.requests)
    }

    @Test
    fun `log out brings the log-in screen back`() {
        val activity = logIn("01001234567", "Nour@2024")
        AppRunner.click(activity, R.id.bottom_account_nav_graph)
        // tv_log_out opens a confirmation, and btn_logout in it confirms the log-out.
        AppRunner.click(activity, R.id.tv_log_out)
        AppRunner.click(activity, R.id.btn_logout)

        assertTrue(backend.requests.toString(), "POST /api/identity/account/v1/logout" in backend.requests)
        assertNotNull(AppRunner.shown(activity, R.id.btn_login))
        assertNull(AppRunner.shown(activity, R.id.tv_log_out))
        // the logged-out account tab shows the superintendent's details for Tanzania only
        assertNull(AppRunner.shown(activity, R.id.tv_superintendent_name))
    }

    @Test
    fun `the country sheet hands the chosen country back to the log-in screen`() {
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.click(activity, R.id.bottom_account_nav_graph)
        AppRunner.click(activity, R.id.btn_login)
        // The default country shows no superintendent's details.
        assertNull(AppRunner.shown(activity, R.id.tv_superintendent_name))
        AppRunner.click(activity, R.id.tv_country_with_code)
        // Takes the second row of the country list; the assertion below confirms it is Tanzania.
        val tanzania = AppRunner.shown<TextView>(activity, R.id.tv_item)!!.let { first ->
            (first.parent as android.view.ViewGroup).getChildAt(1) as TextView
        }
        assertEquals("Tanzania (+255)", tanzania.text.toString())
        tanzania.performClick()
        AppRunner.settle(activity)

        // The log-in screen now shows the chosen code and, for Tanzania, the superintendent's
        // details.
        assertEquals("+255", AppRunner.shown<TextView>(activity, R.id.tv_country_with_code)!!.text.toString())
        assertNotNull(AppRunner.shown(activity, R.id.tv_superintendent_name))
    }
}
