package ixrador.store

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ixrador.store.common.presentation.custom.ValidationEditText
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendStandIn

/**
 * Registering a shop from the log-in screen (both steps and the "how did you know about us"
 * sheet), then its documents, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationFlowTest {

    private val backend = BackendStandIn.start()

    @After
    fun stop() {
        // Koin's global context is stopped so that the next test's launch can start it again.
        stopKoin()
        backend.stop()
    }

    /** Opens the log-in screen from the account tab. */
    private fun openLogIn(activity: MainActivity) {
        AppRunner.click(activity, R.id.bottom_account_nav_graph)
        AppRunner.click(activity, R.id.btn_login)
    }

    /** Fills both registration steps for a shop whose owner has [mobile] and taps Register. */
    private fun register(mobile: String, password: String): MainActivity {
        val activity = AppRunner.launch(backend.baseUrl)
        openLogIn(activity)
        AppRunner.click(activity, R.id.tv_register_new_pharmacy)
        type(activity, R.id.et_pharmacy_name, "Shifa Pharmacy")
        // The phone row is a plain EditText, not a ValidationEditText, so it is set directly
        // instead of through type().
        AppRunner.shown<EditText>(activity, R.id.et_number)!!.apply { requestFocus(); setText("0233445577") }
        // a second number goes in the row "+" adds, which the list grows to show
        AppRunner.click(activity, R.id.btn_add_remove)
        val phones = AppRunner.shown<RecyclerView>(activity, R.id.rv_phone_numbers)!!
        // getOrNull(1) yields null when "+" added no second row, so the assertion below fails with
        // its message instead of throwing.
        val second = AppRunner.allShown<EditText>(activity, R.id.et_number).getOrNull(1)
        // The second row's bottom must lie within the list's height, meaning the list grew enough
        // to show the whole added row. The message prints both numbers.
        assertTrue("${phones.height} ${second?.let { (it.parent as View).bottom }}", second != null && (second.parent as View).bottom <= phones.height)
        second!!.apply { requestFocus(); setText("0233445578") }
        type(activity, R.id.et_address, "7 Nile St, Maadi")
        // The governorate and the area are chosen by tapping an option's text. tapText also
        // searches dialog windows, where such options may appear.
        AppRunner.tapField(activity, R.id.et_governorate)
        tapText(activity, "Cairo")
        AppRunner.tapField(activity, R.id.et_area)
        tapText(activity, "Maadi")
        AppRunner.click(activity, R.id.btn_next)

        // each field of the second step says what goes in it, read top to bottom as a user meets them
        val hints = activity.window.decorView.allViews.filter { it is ValidationEditText && it.isShown }
            .map { field -> field.allViews.filterIsInstance<EditText>().single().hint.toString() }.toList()
        // The list is compared in order. It follows the traversal order of the decor view's views,
        // so moving a field in the layout changes it.
        assertEquals(listOf("Confirm password", "Email", "First name", "Last name", "Mobile number", "Password"), hints)
        type(activity, R.id.et_first_name, "Hala")
        type(activity, R.id.et_last_name, "Mostafa")
        type(activity, R.id.et_email, "hala@shifa.example")
        type(activity, R.id.et_mobile_number, mobile)
        type(activity, R.id.et_password, password)
        type(activity, R.id.et_confirm_password, password)
        // Both password fields must report masked while they hold text.
        assertTrue(AppRunner.masked(activity, R.id.et_password) && AppRunner.masked(activity, R.id.et_confirm_password))
        AppRunner.click(activity, R.id.containerHowToHear)
        // The "social" answer is chosen from the how-did-you-hear sheet by its localized string,
        // not by a literal.
        tapText(activity, activity.getString(R.string.social))
        AppRunner.click(activity, R.id.btn_register)
        return activity
    }

    /**
     * Works only on ValidationEditText fields. The !! throws when the field is not shown.
     */
    private fun type(activity: MainActivity, id: Int, text: String) =
        AppRunner.shown<ValidationEditText>(activity, id)!!.setText(text)

    /** Taps the shown text [text] on any window (a sheet's row), through its clickable parent. */
    private fun tapText(activity: MainActivity, text: String) {
        // Collects fragments depth-first, including child fragments, so a dialog opened by a
        // nested fragment is also searched.
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val windows = listOf(activity.window.decorView) +
            fragments(activity.supportFragmentManager).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
        // The first shown TextView whose text matches exactly is taken. When none matches, the
        // failure lists the visible text.
        var view: View = checkNotNull(windows.flatMap { it.allViews.toList() }.firstOrNull { it.isShown && it is TextView && it.text.toString() == text }) {
            "no \"$text\" in ${AppRunner.visibleText(activity)}"
        }
        // Climbs parents until one has a click listener. A row's label is usually not the
        // clickable view itself.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        AppRunner.settle(activity)
    }

    /** Hands [file] to the screen as the system file picker would when the user chooses it. */
    private fun pick(activity: MainActivity, file: File) {
        AppRunner.click(activity, R.id.browseButton)
        // Tapping browse must have started an activity for result. Reading
        // nextStartedActivityForResult consumes it from the shadow.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.action)
        // The address and its stream supplier are registered before the result is delivered.
        // Anything the screen queries or opens on receipt is then already answerable.
        val uri = PickedFiles.uriOf(file)
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Waits until the chosen file's name shows and the upload button is enabled.
        AppRunner.settle(activity) {
            AppRunner.shown<TextView>(activity, R.id.image_file)?.text?.isNotEmpty() == true && AppRunner.shown<View>(activity, R.id.btnUpload)?.isEnabled == true
        }
    }

    private fun picture(name: String): File = File.createTempFile("picked", "").parentFile!!.resolve(name).apply {
        writeBytes(ByteArray(2048) { (it * 31).toByte() })
        deleteOnExit()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // fields as tall as their text, which leaves the phones list a bounded height
    fun `a new shop registers through both steps, reaches its documents and can then log in`() {
        // The backend keys shops by the international form. "01098765432" becomes "+20" plus
        // "1098765432", as looked up below.
        val activity = register("01098765432", "Shifa@2025")

        val shop = checkNotNull(backend.shopOf("+201098765432")) { "no shop registered" }
        // A shop is a pair whose first value is its id (used for documents) and whose second value
        // is its name.
        assertEquals("Shifa Pharmacy", shop.second)
        // A successful registration is followed by a log-in call.
        assertTrue(backend.requests.toString(), "POST /api/identity/shopper/v1/login" in backend.requests)
        assertTrue(AppRunner.visibleText(activity).toString(), "Pharmacy licence" in AppRunner.visibleText(activity))

        // both documents later: home, then out and back in with the new shop's details
        AppRunner.click(activity, R.id.verifyLater)
        AppRunner.click(activity, R.id.verifyLater)
        AppRunner.click(activity, R.id.bottom_account_nav_graph)
        AppRunner.click(activity, R.id.tv_log_out)
        AppRunner.click(activity, R.id.btn_logout)
        AppRunner.click(activity, R.id.btn_login)
        type(activity, R.id.et_mobile_number, "01098765432")
        type(activity, R.id.et_password, "Shifa@2025")
        AppRunner.click(activity, R.id.btn_login)
        AppRunner.click(activity, R.id.bottom_account_nav_graph)

        assertNotNull(AppRunner.shown(activity, R.id.tv_log_out))
        // Two log-ins: one right after registering and one from the log-in form.
        assertEquals(2, backend.requests.count { it == "POST /api/identity/shopper/v1/login" })
    }

    @Test
    fun `a phone number already registered shows the backend's error and makes no shop`() {
        // This number already belongs to the seeded shop "Nour Pharmacy", so the backend should
        // refuse the registration.
        val activity = register("01001234567", "Another@1")

        assertTrue(AppRunner.visibleText(activity).toString(), "This phone number is already registered" in AppRunner.visibleText(activity))
        assertEquals("Nour Pharmacy", backend.shopOf("+201001234567")!!.second)
        // No "verify later" button means the documents screen was never reached.
        assertNull(AppRunner.shown(activity, R.id.verifyLater))
        assertTrue(backend.requests.none { it == "POST /api/identity/shopper/v1/login" })
    }

    @Test
    fun `documents chosen after registering and from the account are uploaded and the stand-in holds them`() {
        // The provider must be registered before pick(). Otherwise resolver queries on the picked
        // address have no provider to answer them.
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        val activity = register("01055566677", "Shifa@2025")
        val shopId = backend.shopOf("+201055566677")!!.first
        val licence = picture("licence.png")
        val register = picture("register.png")

        // the licence after registering: its number, then the file
        AppRunner.shown<EditText>(activity, R.id.idEditText)!!.setText("12345678")
        pick(activity, licence)
        AppRunner.click(activity, R.id.btnUpload)
        assertEquals("Commercial register", AppRunner.shown<TextView>(activity, R.id.second_header_verify)!!.text.toString())
        // the commercial register later, from the account's documents
        AppRunner.click(activity, R.id.verifyLater)
        AppRunner.click(activity, R.id.bottom_account_nav_graph)
        AppRunner.click(activity, R.id.doc_status_container)
        tapText(activity, "Commercial register")
        pick(activity, register)
        AppRunner.click(activity, R.id.btnUpload)

        // Documents are keyed by "id": "1" is the licence and "2" the commercial register, as the
        // assertions below use them.
        val documents = backend.documents(shopId).associateBy { it["id"] }
        assertEquals("12345678", documents["1"]!!["value"])
        assertEquals(listOf("1", "1"), documents.values.map { it["verification_status"] })
        val uploads = backend.uploads
        // uploads maps each image_code to a pair of file name and bytes.
        assertArrayEquals(licence.readBytes(), uploads.getValue(documents["1"]!!["image_code"]!!).second)
        assertEquals("register.png", uploads.getValue(documents["2"]!!["image_code"]!!).first)
        assertArrayEquals(register.readBytes(), uploads.getValue(documents["2"]!!["image_code"]!!).second)
        // back on the documents list, which now shows both under review
        assertNotNull(AppRunner.shown(activity, R.id.docsRecycle))
    }

    @Test
    fun `a licence number too short or not all digits is flagged and nothing is sent`() {
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        val activity = AppRunner.launch(backend.baseUrl)
        openLogIn(activity)
        type(activity, R.id.et_mobile_number, "01112223334")
        type(activity, R.id.et_password, "Salama#77")
        AppRunner.click(activity, R.id.btn_login)
        AppRunner.click(activity, R.id.bottom_account_nav_graph)
        AppRunner.click(activity, R.id.doc_status_container)
        tapText(activity, "Pharmacy licence")
        val number = AppRunner.shown<EditText>(activity, R.id.idEditText)!!
        number.setText("123")
        pick(activity, picture("licence.png"))

        AppRunner.click(activity, R.id.btnUpload)
        // "123" has 3 characters, fewer than the minimum of 6 passed to the message format.
        assertEquals(activity.getString(R.string.number_should_be_at_least, 6), AppRunner.shown<TextView>(activity, R.id.errorNumberId)?.text?.toString())
        // Six characters pass the length check, but the letters make it invalid.
        number.setText("12AB56")
        AppRunner.click(activity, R.id.btnUpload)
        assertEquals(activity.getString(R.string.invalid), AppRunner.shown<TextView>(activity, R.id.errorNumberId)?.text?.toString())
        // && binds tighter than ||, so this reads (contains "verification_info" and starts with
        // PUT) or contains "upload".
        assertTrue(backend.requests.toString(), backend.requests.none { "verification_info" in it && it.startsWith("PUT") || "upload" in it })
        assertTrue(backend.uploads.isEmpty())
    }
}
