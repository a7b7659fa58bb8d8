/*
 * Walks the forgot-password path from the account tab through the log-in screen and reads the code
 * the backend recorded as sent. It then checks that a wrong code is refused, that the right one
 * leads to setting a new password, and that afterwards only the new password logs in. type,
 * typeOtp and logIn fill fields and press buttons on whatever screen is shown at the time.
 */
package ixrador.store

import android.widget.EditText
import ixrador.store.common.presentation.custom.ValidationEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendStandIn

/** Forgot password from the log-in screen: OTP sent, checked, new password set. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordFlowTest {

    private val backend = BackendStandIn.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun type(activity: MainActivity, id: Int, text: String) =
        AppRunner.shown<ValidationEditText>(activity, id)!!.setText(text)

    private fun typeOtp(activity: MainActivity, otp: String) {
        // zip pairs the four digit fields with the code's characters and stops at the shorter of
        // the two. A longer code is cut to four digits, and a shorter one leaves fields empty.
        listOf(R.id.et_otp_1, R.id.et_otp_2, R.id.et_otp_3, R.id.et_otp_4).zip(otp.toList()).forEach { (id, digit) ->
            AppRunner.shown<EditText>(activity, id)!!.setText(digit.toString())
        }
        AppRunner.click(activity, R.id.btn_continue_with_otp)
    }

    private fun logIn(activity: MainActivity, password: String) {
        type(activity, R.id.et_mobile_number, "01001234567")
        type(activity, R.id.et_password, password)
        AppRunner.click(activity, R.id.btn_login)
    }

    @Test
    fun `an OTP is sent, a wrong one refused, the right one resets the password, and only the new password logs in`() {
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.click(activity, R.id.bottom_account_nav_graph)
        AppRunner.click(activity, R.id.btn_login)
        AppRunner.click(activity, R.id.tv_forgot_password)
        type(activity, R.id.et_mobile_number, "01001234567")
        AppRunner.click(activity, R.id.btn_send_otp)

        // The backend keys sent codes by the number in its own stored form, not as typed.
        val otp = checkNotNull(backend.sentOtps["+201001234567"]) { "no code sent: ${backend.requests}" }
        assertNotNull(AppRunner.shown(activity, R.id.et_otp_1))
        // Any code other than the sent one is wrong: if the sent code is 1000 the test types 1001,
        // otherwise it types 1000.
        typeOtp(activity, if (otp == "1000") "1001" else "1000")
        assertTrue(AppRunner.visibleText(activity).toString(), activity.getString(R.string.otp_validation_failed) in AppRunner.visibleText(activity))
        // A refused code keeps the flow away from the new-password screen.
        assertNull(AppRunner.shown(activity, R.id.btn_save_password))

        typeOtp(activity, otp)
        type(activity, R.id.et_password, "Nour#2025")
        type(activity, R.id.et_confirm_password, "Nour#2025")
        assertTrue(AppRunner.masked(activity, R.id.et_password) && AppRunner.masked(activity, R.id.et_confirm_password))
        AppRunner.click(activity, R.id.btn_save_password)

        assertTrue(backend.requests.toString(), "PUT /api/identity/account/v1/reset_password_with_otp" in backend.requests)
        // The used code must be gone from the backend's record, so it cannot be entered a second
        // time.
        assertNull(backend.sentOtps["+201001234567"])
        assertNotNull(AppRunner.shown(activity, R.id.tv_forgot_password))
        logIn(activity, "Nour@2024")
        // The old password must now be refused by the backend.
        assertTrue(AppRunner.visibleText(activity).toString(), "Wrong phone number or password" in AppRunner.visibleText(activity))
        logIn(activity, "Nour#2025")
        AppRunner.click(activity, R.id.bottom_account_nav_graph)
        assertNotNull(AppRunner.shown(activity, R.id.tv_log_out))
        // Both log-in attempts, the refused one and the accepted one, must reach the backend.
        assertEquals(2, backend.requests.count { it == "POST /api/identity/shopper/v1/login" })
    }
}
