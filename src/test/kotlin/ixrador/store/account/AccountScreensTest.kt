package ixrador.store.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ixrador.store.AppRunner
import ixrador.store.MainActivity
import ixrador.store.R
import ixrador.store.common.NestedScrollPaginationView
import ixrador.store.common.presentation.custom.ValidationEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendStandIn

/** The account's own screens opened from the account tab: profile details, change password, wallet. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    private val backend = BackendStandIn.start()
    /**
     * These strings must match backend.requests entries exactly, method and path included.
     */
    private val loginCall = "POST /api/identity/shopper/v1/login"
    private val changeCall = "PUT /api/identity/account/v1/change_password"
    private val historyCall = "GET /api/payment/digital_wallet/v2/history"

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /**
     * True only when AppRunner finds a shown view with that id.
     */
    private fun shown(activity: MainActivity, id: Int) = AppRunner.shown<View>(activity, id) != null
    /**
     * Null when the view is not shown, so a comparison reports null instead of throwing.
     */
    private fun text(activity: MainActivity, id: Int) = AppRunner.shown<TextView>(activity, id)?.text?.toString()

    /** Logs the seeded Nour in from the account tab, then taps the account screen's [entry] until [opened] shows. */
    private fun openFromAccount(entry: Int, opened: Int): MainActivity {
        val activity = AppRunner.launch(backend.baseUrl)
        // The log-in is taken as done once the password field is gone.
        AppRunner.logIn(activity, "01001234567", "Nour@2024") { !shown(activity, R.id.et_password) }
        AppRunner.click(activity, R.id.bottom_account_nav_graph) { shown(activity, entry) }
        AppRunner.click(activity, entry) { shown(activity, opened) }
        return activity
    }

    /**
     * tv_change_password is both the marker that profile details opened and the next tap.
     */
    private fun openChangePassword(): MainActivity =
        openFromAccount(R.id.tv_profile_details, R.id.tv_change_password).also { activity ->
            AppRunner.click(activity, R.id.tv_change_password) { shown(activity, R.id.et_old_password) }
        }

    private fun fillPasswords(activity: MainActivity, old: String, new: String, confirm: String) {
        AppRunner.shown<ValidationEditText>(activity, R.id.et_old_password)!!.setText(old)
        AppRunner.shown<ValidationEditText>(activity, R.id.et_new_password)!!.setText(new)
        AppRunner.shown<ValidationEditText>(activity, R.id.et_confirm_password)!!.setText(confirm)
    }

    @Test
    fun `profile details show the seeded shop and its owner`() {
        val activity = openFromAccount(R.id.tv_profile_details, R.id.tv_pharmacy_name_value)

        val expected = mapOf(
            R.id.tv_pharmacy_name_value to "Nour Pharmacy", R.id.tv_pharmacy_phone_value to "+20233445566",
            R.id.tv_governorate_value to "Giza", R.id.tv_area_value to "Dokki", R.id.tv_address_value to "12 Tahrir St, Dokki",
            R.id.tv_first_name_value to "Nour", R.id.tv_last_name_value to "Hassan",
            R.id.tv_email_value to "nour@pharmacy.example", R.id.tv_mobile_number_value to "+201001234567",
        )
        // The view's resource entry name is the failure message, so a mismatch names its field.
        expected.forEach { (id, value) -> assertEquals(activity.resources.getResourceEntryName(id), value, text(activity, id)) }
    }

    @Test
    fun `a change with the right old password is saved and the new password logs the shopper back in`() {
        val activity = openChangePassword()
        fillPasswords(activity, "Nour@2024", "Nour#2025", "Nour#2025")
        // All three password fields must report masked.
        assertTrue(listOf(R.id.et_old_password, R.id.et_new_password, R.id.et_confirm_password).all { AppRunner.masked(activity, it) })
        // the success message shows only for a while: the wait is for the log-in again and the screen gone
        AppRunner.click(activity, R.id.btn_save_password) { backend.requests.count { it == loginCall } == 2 && !shown(activity, R.id.et_old_password) }

        assertFalse(shown(activity, R.id.et_old_password))
        // The change call must reach the backend.
        assertTrue(backend.requests.toString(), changeCall in backend.requests)
        // the app logs in again with the new password, and only its success leaves the screen
        assertEquals(backend.requests.toString(), 2, backend.requests.count { it == loginCall })
        // The log-out entry is visible only to a logged-in shopper.
        AppRunner.click(activity, R.id.bottom_account_nav_graph) { shown(activity, R.id.tv_log_out) }
        assertNotNull(AppRunner.shown(activity, R.id.tv_log_out))
    }

    @Test
    fun `a mismatched confirmation is refused before any call, a wrong old password shows the backend's error`() {
        val activity = openChangePassword()
        // The confirmation differs from the new password only in its last character.
        fillPasswords(activity, "Nour@2024", "Nour#2025", "Nour#2026")
        val mismatch = activity.getString(R.string.password_is_not_matching)
        // The click waits until the mismatch text appears.
        AppRunner.click(activity, R.id.btn_save_password) { mismatch in AppRunner.visibleText(activity) }

        assertTrue(AppRunner.visibleText(activity).toString(), mismatch in AppRunner.visibleText(activity))
        // The mismatch is refused on the device, so no change call is sent.
        assertFalse(changeCall in backend.requests)

        // The old password is wrong only in its last digit, and the new password and confirmation
        // match this time.
        fillPasswords(activity, "Nour@2023", "Nour#2025", "Nour#2025")
        val refusal = "The old password is not correct"
        AppRunner.click(activity, R.id.btn_save_password) { refusal in AppRunner.visibleText(activity) }

        assertTrue(AppRunner.visibleText(activity).toString(), refusal in AppRunner.visibleText(activity))
        // This time the call reaches the backend, which returns the refusal shown above.
        assertTrue(changeCall in backend.requests)
        // Only the first log-in happened, because a refused change triggers no second one.
        assertEquals(1, backend.requests.count { it == loginCall })
    }

    @Test
    fun `the wallet shows the seeded balance and its history, whose next page loads at the bottom`() {
        val activity = openFromAccount(R.id.tv_wallet, R.id.tv_ixrador_credit_value)
        // The balance shows with digit grouping and the "EGP " prefix, so the wait looks for the
        // grouped number.
        AppRunner.settle(activity) { text(activity, R.id.tv_ixrador_credit_value)?.contains("1,250.75") == true }
        assertEquals("EGP 1,250.75", text(activity, R.id.tv_ixrador_credit_value))

        AppRunner.click(activity, R.id.tv_transaction_history) { shown(activity, R.id.tv_money) }
        val list = AppRunner.shown<RecyclerView>(activity, R.id.rv_history)!!
        // The first page holds 10 entries.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(listOf("Delivery fee for order 5017", "Payment for order 5014"), AppRunner.allShownTexts(activity, R.id.tv_description).take(2))
        // An amount taken from the wallet shows with a leading "- ".
        assertEquals("- EGP 29", AppRunner.allShownTexts(activity, R.id.tv_money).first())

        val scroll = AppRunner.shown<NestedScrollPaginationView>(activity, R.id.nestedScroll)!!
        // Scrolling to the bottom of the scroll view's only child loads the next page: 10 plus 3
        // gives 13 entries.
        scroll.scrollTo(0, scroll.getChildAt(0).bottom)
        assertTrue(AppRunner.await { list.adapter!!.itemCount == 13 })
        AppRunner.settle(activity) { "Wallet top-up at the Dokki branch" in AppRunner.visibleText(activity) }

        // One history call per page.
        assertEquals(2, backend.requests.count { it == historyCall })
        assertEquals(13, AppRunner.allShown<View>(activity, R.id.tv_money).size)
        assertEquals("Wallet top-up at the Dokki branch", AppRunner.allShownTexts(activity, R.id.tv_description).last())

        // the second page said there is no more: reaching the bottom again asks for nothing
        scroll.scrollTo(0, 0)
        // A scroll first moves to the top so that this one is a real move. View.scrollTo to the
        // same position reports no scroll change.
        scroll.scrollTo(0, scroll.getChildAt(0).bottom)
        AppRunner.settle(activity)
        // Still two calls, because the second page marked the end.
        assertEquals(2, backend.requests.count { it == historyCall })
    }
}
