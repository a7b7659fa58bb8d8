/*
 * Builds replay instances on a Robolectric activity with remote config and packing off, lays views
 * out in fixed boxes, then reads back what the library wrote to its event files or drew into
 * bitmaps. Each replay made by replay() is recorded so that stop() can shut it down. The flush
 * interval is raised to 600,000 ms for the test and set back afterwards. Images are judged by the
 * share of dark pixels, which tells drawn text apart from a mask's black box.
 */
package com.amplitude.android.sessionreplay

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.text.InputType
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.events.FileEventStorage
import app.replay.log.StorageLimitEnforcer
import app.snapshot.SessionReplayLogger
import app.snapshot.ViewEntry
import app.upload.BandwidthTracker
import com.amplitude.android.norlavo.Diagnostics
import com.amplitude.android.sessionreplay.config.MaskLevel
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.android.sessionreplay.internal.InternalOptions
import com.google.gson.JsonObject
import ixrador.store.AppRunner
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import model.MetaEvent
import model.TrackEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The rules the session-replay library rests on: the walked view tree as a full snapshot, masking,
 * the event files and the bandwidth and storage limits. Nothing leaves the machine: the remote
 * config is off and uploads would go to a closed loopback port.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionReplayLibraryTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own set-up activity, whose
     * content view show() replaces.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val logger = SessionReplayLogger(null)
    /**
     * Holds every replay built by replay(), including those built only to read their storage
     * limit, so that stop() shuts all of them down.
     */
    private val replays = mutableListOf<NorlaVo>()

    @Before
    fun setUp() {
        // This is a static setting, so stop() sets it back to 5000 for the tests that follow.
        TrackEvent.setFlushIntervalMs(600_000)
        // Runs before any replay is built, so that the window list the library watches is this
        // test's own.
        AppRunner.keepCurtainsOnThisTestsWindows()
    }

    @After
    fun stop() {
        // Shuts down every replay the test made, then restores the flush interval and stops Koin
        // so that the next test starts a fresh container.
        replays.forEach { it.shutdown() }
        TrackEvent.setFlushIntervalMs(5000)
        stopKoin()
    }

    /**
     * Sampling at 1.0 records every session, and pack = false is set for the stored files that
     * storedEvents reads back as JSON objects.
     */
    private fun replay(
        privacyConfig: PrivacyConfig = PrivacyConfig(),
        optOut: Boolean = false,
        storageLimitMB: Int? = null,
    ) = NorlaVo(
        "api-key", activity.application, "device-1", 1L, optOut = optOut, sampleRate = 1.0, enableRemoteConfig = false,
        serverUrl = "http://127.0.0.1:9/", storageLimitMB = storageLimitMB, internalOptions = InternalOptions(pack = false),
        privacyConfig = privacyConfig,
    ).also { replays += it }

    /**
     * Each box is left, top, width and height in pixels: intArrayOf(10, 20, 300, 80) puts a 300×80
     * view at margins (10, 20) in a white FrameLayout. Idling the main looper afterwards runs the
     * layout pass, so the views have their bounds.
     */
    private fun show(vararg views: Pair<View, IntArray>): FrameLayout {
        val root = FrameLayout(activity).apply { setBackgroundColor(Color.WHITE) }
        for ((view, box) in views) {
            root.addView(view, FrameLayout.LayoutParams(box[2], box[3]).apply { leftMargin = box[0]; topMargin = box[1] })
        }
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
        return root
    }

    /** The events in the storage's files, oldest file first, once there are at least [count]. */
    private fun storedEvents(storage: FileEventStorage, count: Int): List<Pair<String, JsonObject>> {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Names are ordered by the number after their last dash, so 1-1, 2-2 and 2-3 come in
            // that order.
            val names = storage.directory.list().orEmpty().sortedBy { it.substringAfterLast('-').toInt() }
            val events = names.flatMap { name -> storage.readEvents(name).map { name to it.asJsonObject } }
            // Polls every 50 ms because storing runs on a background dispatcher. After 10 s it
            // returns whatever is there, so a short list fails the caller's assertion instead of
            // hanging.
            if (events.size >= count || System.currentTimeMillis() > end) return events
            Thread.sleep(50)
        }
    }

    /** The share of opaque dark pixels: a little for drawn text, most for a mask's black box. */
    private fun darkShare(bitmap: Bitmap): Double {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Counts pixels with alpha over 128 and red under 100. For example, 300 of 24,000 pixels
        // gives 0.0125, inside the 0.01–0.5 range read as drawn text, while over 0.7 is read as
        // masked.
        return pixels.count { Color.alpha(it) > 128 && Color.red(it) < 100 }.toDouble() / pixels.size
    }

    /**
     * Flattens a node and all its descendants depth-first through childNodes; a node without
     * childNodes yields only itself.
     */
    private fun elements(node: JsonObject): List<JsonObject> =
        listOf(node) + (node.getAsJsonArray("childNodes")?.flatMap { elements(it.asJsonObject) } ?: emptyList())

    @Test
    fun aViewTreeBecomesAFullSnapshotWithTheWalkersIdsBoundsAndDrawnText() {
        val label = TextView(activity).apply { text = "Hello replay"; textSize = 24f; setTextColor(Color.BLACK) }
        val field = EditText(activity).apply { setText("secret") }
        show(label to intArrayOf(10, 20, 300, 80), field to intArrayOf(10, 120, 300, 80))
        val replay = replay()

        // the window on screen was attached at start; its next draw is captured
        activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        // Waits for two events, which should be the meta event and the full snapshot, in file
        // order.
        val events = storedEvents(replay.storage as FileEventStorage, 2).map { it.second }

        // a meta event with the screen, then the full snapshot: document, html, head with the
        // images' style, body with the captured windows
        assertEquals(listOf(4, 2), events.map { it["type"].asInt })
        // The snapshot's sequence id directly follows the meta event's, for example 7 then 8.
        assertEquals(events[0]["seqId"].asLong + 1, events[1]["seqId"].asLong)
        // data.node is the document, and its first child is the html element.
        val html = events[1].getAsJsonObject("data").getAsJsonObject("node").getAsJsonArray("childNodes")[0].asJsonObject
        assertEquals(listOf("head", "body"), html.getAsJsonArray("childNodes").map { it.asJsonObject["tagName"].asString })
        val all = elements(html)
        // Joins the text of every style node; these carry the per-view background-image rules that
        // image() searches.
        val imageStyles = all.filter { it["isStyle"]?.asBoolean == true }.joinToString { it["textContent"].asString }

        // Element ids are the views' identity hash codes, so single() fails if a view has no node
        // or more than one.
        fun element(view: View) = all.single { it["id"].asInt == System.identityHashCode(view) }

        fun image(view: View): Bitmap {
            val imageClass = element(view).getAsJsonObject("attributes")["class"].asString
            // Finds the view's class rule with a webp data URL and takes its base64 payload; the
            // !! fails the test when there is no such rule.
            val data = Regex("\\.$imageClass \\{ background-image: url\\(data:image/webp;base64,([^)]*)\\)").find(imageStyles)!!.groupValues[1]
            val bytes = Base64.decode(data, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
        val style = element(label).getAsJsonObject("attributes")["style"].asString
        // Left and top come from the margins, and width and height from the layout params that
        // show() set.
        assertTrue(style, style.startsWith("position:absolute;left:10px;top:20px;width:300px;height:80px;"))
        assertEquals("android.widget.TextView", element(label).getAsJsonObject("attributes")["data-view-class"].asString)
        // the label's text is there as it was drawn, the field's behind a black box
        assertTrue(darkShare(image(label)) in 0.01..0.5)
        assertTrue(darkShare(image(field)) > 0.7)
    }

    @Test
    fun textIsMaskedAsThePrivacySettingAndTagsSay() {
        val plain = EditText(activity).apply { setText("plain") }
        val password = EditText(activity).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD; setText("hunter2") }
        val email = EditText(activity).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS; setText("a@b.c") }
        val label = TextView(activity).apply { text = "Total" }
        // mask() tags this label, so it is masked at both levels even though the untagged label is
        // not.
        val taggedLabel = TextView(activity).apply { text = "Card 4242" }.also { NorlaVo.mask(it) }
        // unmask() tags this field, so it stays plain at levels that mask the other edit texts.
        val taggedField = EditText(activity).apply { setText("shown") }.also { NorlaVo.unmask(it) }
        show(
            plain to intArrayOf(0, 0, 200, 60), password to intArrayOf(0, 60, 200, 60), email to intArrayOf(0, 120, 200, 60),
            label to intArrayOf(0, 180, 200, 60), taggedLabel to intArrayOf(0, 240, 200, 60), taggedField to intArrayOf(0, 300, 200, 60),
        )

        // Renders one view through ViewEntry with only the given level, without a replay or
        // storage; a result over 0.7 dark means a mask was drawn.
        fun masked(view: View, level: MaskLevel): Boolean =
            darkShare(ViewEntry(WeakReference(view), logger, PrivacyConfig(level)).toBitmap()!!) > 0.7

        // MEDIUM masks every edit text whatever its input type, plus the tagged label, but not the
        // plain label or the unmasked field.
        assertEquals(listOf(true, true, true, false, true, false), listOf(plain, password, email, label, taggedLabel, taggedField).map { masked(it, MaskLevel.MEDIUM) })
        // LIGHT differs from MEDIUM only for the plain edit text; password and e-mail fields stay
        // masked.
        assertEquals(listOf(false, true, true, false, true, false), listOf(plain, password, email, label, taggedLabel, taggedField).map { masked(it, MaskLevel.LIGHT) })
    }

    @Test
    fun eventsAreStoredToFilesOfTheirSessionAndReadBackInOrder() {
        // Built opted out; the counts below show that only the events stored by the test reach the
        // files.
        val replay = replay(optOut = true)
        val storage = replay.storage as FileEventStorage
        // The seqId doubles as the timestamp, giving each event a distinct, ordered value to read
        // back.
        fun event(seqId: Long) = MetaEvent(width = 1, height = 1, timestamp = seqId, href = "android://test", seqId = seqId)

        replay.storeEventsForSession((1L..3L).map(::event), 1L)
        assertEquals(3, storedEvents(storage, 3).size)
        // Switching the session and then flushing closes the current file, so the next store opens
        // a file for session 2.
        replay.setSessionId(2L)
        runBlocking { storage.flush() }
        replay.storeEventsForSession(listOf(event(4L)), 2L)

        val stored = storedEvents(storage, 4)
        // File names are <session>-<number>, and the number keeps counting across sessions:
        // session 1 writes 1-1, then session 2 writes 2-2, not 2-1.
        assertEquals(listOf("1-1" to 1L, "1-1" to 2L, "1-1" to 3L, "2-2" to 4L), stored.map { it.first to it.second["seqId"].asLong })
        assertEquals("2-2", storage.read(FileEventStorage.CURRENT_FILE_KEY))
        // Only the file closed by the flush counts as finished; the current file 2-2 is not
        // listed.
        assertEquals(listOf("1-1"), storage.finishedFiles())
        // a storage opened again on the same files goes on numbering after them
        val reopened = FileEventStorage(replay, activity, logger, Diagnostics())
        reopened.store("{}")
        assertTrue(File(storage.directory, "2-3").exists())
    }

    @Test
    fun bandwidthAndStorageLimitsHold() {
        val replay = replay(optOut = true)
        val storage = replay.storage as FileEventStorage

        // The limit is 100 bytes: 60 is under it, and 60 + 50 = 110 is over it, so uploading
        // stops.
        val tracker = BandwidthTracker(100, storage, logger)
        tracker.recordUpload(60)
        assertTrue(tracker.canUpload())
        tracker.recordUpload(50)
        assertFalse(tracker.canUpload())
        // With active set to false, uploads are allowed even though the 110 recorded bytes are
        // over the limit.
        tracker.active = false
        assertTrue(tracker.canUpload())
        // today's count survives a restart, yesterday's does not
        assertFalse(BandwidthTracker(100, storage, logger).canUpload())
        // Overwrites the saved count with 500 bytes under a past date; a fresh tracker does not
        // count those bytes today and allows uploads.
        storage.write("bandwidth", "2000-01-01|500")
        assertTrue(BandwidthTracker(100, storage, logger).canUpload())

        // whole sessions go until the files fit; one session always stays
        replay.storageLimitBytes = 100
        // These total 120 bytes against a 100-byte limit, and session 2 owns two files, 2-1 and
        // 2-2.
        val sizes = mapOf("1-1" to 30, "2-1" to 40, "2-2" to 10, "3-1" to 40)
        sizes.forEach { (name, size) -> File(storage.directory, name).writeText("x".repeat(size)) }
        StorageLimitEnforcer(replay).enforce()
        val left = storage.directory.list().orEmpty().toSet()
        // Whatever is kept must total at most 100; for example, dropping session 1 leaves 40 + 10
        // + 40 = 90.
        assertTrue(left.sumOf { sizes.getValue(it) } <= 100)
        assertTrue(left.isNotEmpty())
        // The two files of session 2 are either both kept or both deleted.
        assertTrue(("2-1" in left) == ("2-2" in left))
        left.forEach { File(storage.directory, it).delete() }
        // This single 500-byte session is over the limit on its own, yet it has to survive as the
        // one session that always stays.
        File(storage.directory, "4-1").writeText("x".repeat(500))
        StorageLimitEnforcer(replay).enforce()
        assertTrue(File(storage.directory, "4-1").exists())
        // the limit is never set below 90 MiB
        assertEquals(94_371_840L, replay(optOut = true, storageLimitMB = 50).storageLimitBytes)
        // 90 MiB is 90 × 1,048,576 = 94,371,840 bytes, while above that floor 200 comes back as
        // 200 × 1,000,000 bytes.
        assertEquals(200_000_000L, replay(optOut = true, storageLimitMB = 200).storageLimitBytes)
    }
}
