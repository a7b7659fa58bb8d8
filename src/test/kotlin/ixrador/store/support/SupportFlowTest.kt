/*
 * Drives the app under Robolectric from the account tab, against a local backend started by
 * BackendStandIn, and then checks both the screens and what the backend recorded. One flow reaches
 * a return request through the order history, the order's details and one shipment's support link.
 * The other flow uses order requests made from uploaded files: a paged list of requests and a form
 * fed by the system file picker. Each test logs in again on a fresh launch, and helpers wait on
 * conditions through AppRunner.settle, click-until and await rather than on fixed delays.
 */
package ixrador.store.support

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ixrador.store.AppRunner
import ixrador.store.MainActivity
import ixrador.store.PickedFiles
import ixrador.store.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStandIn
import java.io.File

/**
 * Support (a return request for a shipment of a delivered order) and orders by files, from the
 * account tab, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SupportFlowTest {

    /**
     * JUnit creates an instance per test method, so each test starts its own backend, and stop()
     * shuts it down afterwards.
     */
    private val backend = BackendStandIn.start()
    /**
     * These are keys in the form the backend records in its requests list, method then path. The
     * tests check whether a key is present and how often it appears.
     */
    private val returnCall = "POST /api/ordering/return_requests/v1"
    private val uploadCall = "POST /api/ordering/document/v1"
    private val listCall = "GET /api/ordering/orders_requests/v1"

    @After
    fun stop() {
        // Stopping Koin after each test lets the next test's launch start its own context.
        stopKoin()
        backend.stop()
    }

    /**
     * shown is true when AppRunner finds a shown view with this id; texts collects the text of
     * every shown view with the id.
     */
    private fun shown(activity: MainActivity, id: Int) = AppRunner.shown<View>(activity, id) != null
    private fun texts(activity: MainActivity, id: Int) = AppRunner.allShownTexts(activity, id)

    /** Logs the seeded Nour in from the account tab and comes back to it. */
    private fun logIn(): MainActivity {
        // Login is done once the password field is gone. The account tab is taken as open once its
        // upload-file entry shows.
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.logIn(activity, "01001234567", "Nour@2024") { !shown(activity, R.id.et_password) }
        AppRunner.click(activity, R.id.bottom_account_nav_graph) { shown(activity, R.id.tv_upload_file) }
        return activity
    }

    /**
     * Opens the return request of Nour's delivered order 5002 as a shopper does: the order's row in
     * the history, the support link of its shipment by Nile Medical Supply (500202), then
     * the return items link.
     */
    private fun openReturnRequest(): MainActivity {
        val activity = logIn()
        // The order history is open once an order id is shown.
        AppRunner.click(activity, R.id.tv_orders) { shown(activity, R.id.tv_order_id) }
        // 5002 comes after the newer 5003
        AppRunner.shown<RecyclerView>(activity, R.id.rv_orders)!!.scrollToPosition(1)
        // The click goes to the parent of the id text, which is the row itself.
        AppRunner.settle(activity) { "#5002" in texts(activity, R.id.tv_order_id) }
        (AppRunner.allShown<TextView>(activity, R.id.tv_order_id).first { it.text == "#5002" }.parent as View).performClick()
        // The order's details are open once a sub-order id shows.
        AppRunner.settle(activity) { shown(activity, R.id.tv_sub_order_id) }
        // the second shipment, Nile Medical Supply's, below Delta Distribution's
        AppRunner.shown<RecyclerView>(activity, R.id.rv_order_items)!!.scrollToPosition(1)
        AppRunner.settle(activity) { shown(activity, R.id.tv_support) }
        // After the scroll, the first shown support link is taken as that shipment's.
        AppRunner.allShown<View>(activity, R.id.tv_support).first().performClick()
        AppRunner.settle(activity) { shown(activity, R.id.tv_return_items) }
        // The return form is open once item checkboxes are shown.
        AppRunner.click(activity, R.id.tv_return_items) { shown(activity, R.id.cb_product_check) }
        return activity
    }

    /**
     * Clicks submit and waits until [until] holds, so each test waits for its own outcome.
     */
    private fun submitReturn(activity: MainActivity, until: () -> Boolean) = AppRunner.click(activity, R.id.btn_submit_Request, until)

    @Test
    fun `a return of a delivered item with its reason reaches the stand-in, which gives it a complaint number`() {
        val activity = openReturnRequest()
        // The shipment lists two items, and the second item's checkbox is disabled.
        assertEquals(listOf("Moxa 500mg 12 capsules", "Glucocheck blood glucose meter"), texts(activity, R.id.tv_product_name))
        val boxes = AppRunner.allShown<CheckBox>(activity, R.id.cb_product_check)
        assertFalse("the meter is not returnable", boxes[1].isEnabled)

        // Selects the first item, then opens the reason picker on its row.
        boxes[0].performClick()
        AppRunner.allShown<View>(activity, R.id.et_return_reason)[0].performClick()
        // The reason is chosen by clicking the shown title whose text is the expired string. The
        // test then waits until the reason field shows that string.
        val expired = activity.getString(R.string.return_request_expired)
        AppRunner.settle(activity) { expired in AppRunner.visibleText(activity) }
        AppRunner.allShown<TextView>(activity, R.id.tv_title).first { it.text.toString() == expired }.performClick()
        AppRunner.settle(activity) { texts(activity, R.id.et_return_reason).firstOrNull() == expired }
        assertEquals(expired, texts(activity, R.id.et_return_reason)[0])
        // One plus tap leaves the counter at 2, the quantity the backend is expected to receive.
        AppRunner.allShown<View>(activity, R.id.btn_plus)[0].performClick()
        AppRunner.settle(activity)
        assertEquals("2", texts(activity, R.id.tv_counter)[0])
        val thanks = activity.getString(R.string.complaint_request_successfully)
        // Submitting waits for the success message.
        submitReturn(activity) { thanks in AppRunner.visibleText(activity) }

        assertTrue(AppRunner.visibleText(activity).toString(), thanks in AppRunner.visibleText(activity))
        // single() fails if the backend stored anything other than exactly one return request.
        val stored = backend.returnRequests.single()
        assertEquals("RR-500202-1", stored.get("complaint_number").asString)
        assertEquals(5002, stored.get("order_id").asInt)
        val item = stored.getAsJsonArray("items").single().asJsonObject
        // The item goes out with its line id, quantity 2 and reason code 1, which is the code sent
        // for the expired reason chosen above.
        assertEquals(listOf(50020201, 2, 1), listOf("item_line_id", "quantity", "reason").map { item.get(it).asInt })
        // the shipment now says its return was asked for
        assertEquals(listOf(500202), backend.orders("shp-1").first { it.get("id").asInt == 5002 }
            .getAsJsonArray("return_requested_shipments").map { it.asInt })
    }

    @Test
    fun `a return with no item selected, or a selected item without its reason, is refused before anything is sent`() {
        // With nothing selected, submit shows the select-items message, and close dismisses it
        // before the second try.
        val activity = openReturnRequest()
        val selectItems = activity.getString(R.string.return_request_validate_select_items)
        submitReturn(activity) { selectItems in AppRunner.visibleText(activity) }
        assertTrue(AppRunner.visibleText(activity).toString(), selectItems in AppRunner.visibleText(activity))
        AppRunner.click(activity, R.id.btn_close) { selectItems !in AppRunner.visibleText(activity) }

        // Selecting an item without giving a reason brings up the reason message instead.
        AppRunner.allShown<CheckBox>(activity, R.id.cb_product_check)[0].performClick()
        AppRunner.settle(activity)
        val giveReason = activity.getString(R.string.return_request_validate_reason)
        submitReturn(activity) { giveReason in AppRunner.visibleText(activity) }

        assertTrue(AppRunner.visibleText(activity).toString(), giveReason in AppRunner.visibleText(activity))
        // No return call reached the backend, so both refusals happened inside the app.
        assertFalse(backend.requests.toString(), returnCall in backend.requests)
    }

    /**
     * The order-requests screen is open once a request id shows.
     */
    private fun openUploadOrders(): MainActivity = logIn().also { activity ->
        AppRunner.click(activity, R.id.tv_upload_file) { shown(activity, R.id.tv_request_id) }
    }

    @Test
    fun `the order requests list shows its first page and loads the next at the end`() {
        val activity = openUploadOrders()
        val list = AppRunner.shown<RecyclerView>(activity, R.id.rv_uploaded_orders)!!
        // The header counts 12 requests, and 312 is the first id listed.
        assertEquals(activity.getString(R.string.order_request, 12), texts(activity, R.id.tv_order_request).single())
        assertEquals(activity.getString(R.string.request_id, 312), texts(activity, R.id.tv_request_id).first())

        // Only 10 of the 12 are held after one list call, so the first page holds 10.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(1, backend.requests.count { it == listCall })

        // Scrolling to the tenth row loads the next page, and await waits for all 12 items.
        list.scrollToPosition(9)
        assertTrue(AppRunner.await { list.adapter!!.itemCount == 12 })
        list.scrollToPosition(11)
        // After scrolling to the end, the last shown id is 301, and the list has been fetched
        // exactly twice.
        AppRunner.settle(activity) { texts(activity, R.id.tv_request_id).lastOrNull() == activity.getString(R.string.request_id, 301) }

        assertEquals(activity.getString(R.string.request_id, 301), texts(activity, R.id.tv_request_id).last())
        assertEquals(2, backend.requests.count { it == listCall })
    }

    /** Taps the upload button and hands [file] back as the system file picker would when it is chosen. */
    private fun pick(activity: MainActivity, file: File) {
        AppRunner.click(activity, R.id.btn_upload_file)
        // The picker is expected to be started for a result with ACTION_OPEN_DOCUMENT.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.action)
        val uri = PickedFiles.uriOf(file)
        // the file is read through the application's resolver (the use case is given the app's context)
        shadowOf(activity.application.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // Delivers RESULT_OK with the file's uri, as the picker would after a choice. The step
        // ends once the file's name is shown.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppRunner.settle(activity) { file.name in texts(activity, R.id.tv_file_name) }
    }

    /**
     * Writes [size] bytes of a repeating pattern under the exact name given, inside the temp
     * directory, and the file is deleted when the JVM exits.
     */
    private fun document(name: String, size: Int): File = File.createTempFile("picked", "").parentFile!!.resolve(name).apply {
        writeBytes(ByteArray(size) { (it * 31).toByte() })
        deleteOnExit()
    }

    @Test
    fun `a file over the size limit is flagged and not sent, one within it is uploaded and the request sent, the success screen shows and the list has it first`() {
        // Registers the PickedFiles provider under its authority, so the uris made by
        // PickedFiles.uriOf resolve.
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        val activity = openUploadOrders()
        // Opens the new-request form, which is ready once the upload button shows.
        AppRunner.click(activity, R.id.btn_order_request) { shown(activity, R.id.btn_upload_file) }

        // The 6 MiB file is flagged with size_exceeds, submit stays disabled and no upload call is
        // made.
        pick(activity, document("scan-large.pdf", 6 * 1024 * 1024))
        assertTrue(shown(activity, R.id.tv_upload_failed))
        assertEquals(activity.getString(R.string.size_exceeds), texts(activity, R.id.tv_upload_failed).single())
        assertFalse(AppRunner.shown<View>(activity, R.id.btn_submit_order)!!.isEnabled)
        assertFalse(uploadCall in backend.requests)
        // Deleting the flagged file clears its row before the next pick.
        AppRunner.click(activity, R.id.iv_delete_file) { !shown(activity, R.id.tv_file_name) }

        // A 4096-byte file is within the limit.
        val order = document("order-list.pdf", 4096)
        pick(activity, order)
        // Waits for submit to be enabled. On timeout the message shows the backend's requests and
        // the visible text.
        assertTrue(backend.requests.toString() + AppRunner.visibleText(activity), AppRunner.await { AppRunner.shown<View>(activity, R.id.btn_submit_order)!!.isEnabled })
        AppRunner.click(activity, R.id.btn_submit_order) { shown(activity, R.id.btn_back_to_orders) }

        assertNotNull(AppRunner.shown(activity, R.id.btn_back_to_orders))
        // Exactly one upload was stored, under the picked name and with identical bytes.
        val (name, bytes) = backend.uploads.values.single()
        assertEquals("order-list.pdf", name)
        assertArrayEquals(order.readBytes(), bytes)
        // The latest order request stored for shp-1 carries the upload's key as its only file
        // code.
        val sent = backend.orderRequests("shp-1").last()
        assertEquals(listOf(backend.uploads.keys.single()), sent.getAsJsonArray("files_codes").map { it.asString })

        AppRunner.click(activity, R.id.btn_back_to_orders) { shown(activity, R.id.tv_request_id) }
        // The count goes from 12 to 13, and the new request, 313, comes first with one file and
        // submitted status.
        assertEquals(activity.getString(R.string.order_request, 13), texts(activity, R.id.tv_order_request).single())
        assertEquals(activity.getString(R.string.request_id, 313), texts(activity, R.id.tv_request_id).first())
        assertEquals(activity.getString(R.string.files, 1), texts(activity, R.id.tv_file_count).first())
        assertEquals(activity.getString(R.string.submitted), texts(activity, R.id.tv_status).first())

        // the success screen is gone: system back on the list goes back to the account menu
        activity.onBackPressedDispatcher.onBackPressed()
        AppRunner.settle(activity) { shown(activity, R.id.tv_upload_file) }
        assertTrue(shown(activity, R.id.tv_upload_file))
    }
}
