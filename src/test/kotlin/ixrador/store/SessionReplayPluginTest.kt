package ixrador.store

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import app.events.FileEventStorage
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.plugins.NorlaVoPlugin
import com.google.gson.JsonObject
import model.TrackEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendStandIn
import stub.replay.ReplayStandIn
import kotlin.math.abs

/**
 * Session replay as a host app adds it: NorlaVoPlugin on an Amplitude client, MainActivity
 * captured, uploads to the replay stand-in. Flushes come from amplitude.flush() (the timed one is
 * put off), as the host's flush.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionReplayPluginTest {

    private val backend = BackendStandIn.start()
    private val replayServer = ReplayStandIn.start()
    private val plugins = mutableListOf<NorlaVoPlugin>()
    private val upload = "POST /sessions/v2/track"

    @Before
    fun setUp() {
        // Ten minutes, so the timed flush never fires within a test and uploads happen only on
        // amplitude.flush().
        TrackEvent.setFlushIntervalMs(600_000)
        AppRunner.keepCurtainsOnThisTestsWindows()
    }

    @After
    fun stop() {
        // Stops each plugin made in this test so capture does not run on into the next one.
        plugins.forEach { it.teardown() }
        // The interval is static, so it is set back to 5000 ms for later tests.
        TrackEvent.setFlushIntervalMs(5000)
        stopKoin()
        backend.stop()
        replayServer.stop()
    }

    /** An Amplitude client with a placeholder key and the plugin added, both on the stand-in. */
    private fun amplitude(optOut: Boolean = false, sampleRate: Number = 1, instance: String = "\$default_instance"): Pair<Amplitude, NorlaVoPlugin> {
        // Tests that build two clients give each its own instance name.
        val amplitude = Amplitude(
            Configuration(
                apiKey = "<AMPLITUDE_API_KEY>", context = RuntimeEnvironment.getApplication(), instanceName = instance,
                optOut = optOut, serverUrl = replayServer.baseUrl,
            ),
        )
        val plugin = NorlaVoPlugin(sampleRate = sampleRate, serverUrl = replayServer.trackUrl).also { plugins += it }
        amplitude.add(plugin)
        return amplitude to plugin
    }

    /** The events waiting in the plugin's files (one a line). */
    private fun storedEvents(plugin: NorlaVoPlugin): Int =
        (plugin.norlaVo.storage as FileEventStorage).directory.listFiles().orEmpty().sumOf { it.readLines().size }

    /** Waits until the plugin has stored at least [atLeast] events and then stored no more for a second. */
    private fun storedSettled(plugin: NorlaVoPlugin, atLeast: Int = 2) {
        // -1 makes the first poll count as a change and start the one-second clock. Any later
        // change restarts it.
        var last = -1
        var since = 0L
        // Fails the test if the count never settles within await's limit.
        assertTrue(AppRunner.await {
            val now = storedEvents(plugin)
            if (now != last) { last = now; since = System.currentTimeMillis() }
            now >= atLeast && System.currentTimeMillis() - since > 1000
        })
    }

    /**
     * Batches are merged and ordered by seqId, whatever order they arrived in.
     */
    private fun uploadedEvents(): List<JsonObject> = replayServer.batches.flatMap { it.events }.sortedBy { it["seqId"].asLong }

    /**
     * The node first, then its descendants depth first.
     */
    private fun elements(node: JsonObject): List<JsonObject> =
        listOf(node) + (node.getAsJsonArray("childNodes")?.flatMap { elements(it.asJsonObject) } ?: emptyList())

    /**
     * The uploaded screen as a player rebuilds it: the full snapshot's nodes, then each mutation's
     * adds, removes and attribute changes; each node id with its latest attributes, and the style
     * text that holds the images.
     */
    private fun replayed(events: List<JsonObject>): Pair<Map<Int, JsonObject>, String> {
        val nodes = mutableMapOf<Int, JsonObject>()
        val styles = StringBuilder()
        fun add(node: JsonObject) = elements(node).forEach {
            // Copied so later attribute changes, applied in place, leave the uploaded JSON as it
            // came.
            it.getAsJsonObject("attributes")?.let { attributes -> nodes[it["id"].asInt] = attributes.deepCopy() }
            // Style texts are kept in order. image() looks up a node's picture by class in them.
            if (it["isStyle"]?.asBoolean == true) styles.append(it["textContent"].asString).append('\n')
        }
        for (event in events) {
            val data = event.getAsJsonObject("data")
            when {
                // A full snapshot (type 2) replaces every node. Only mutations (type 3, source 0)
                // change the screen after it. Meta and touch events are skipped.
                event["type"].asInt == 2 -> { nodes.clear(); add(data.getAsJsonObject("node")) }
                event["type"].asInt == 3 && data["source"].asInt == 0 -> {
                    // Removes go first and adds second, so an id removed and re-added in one
                    // mutation ends present.
                    data.getAsJsonArray("removes")?.forEach { nodes.remove(it.asJsonObject["id"].asInt) }
                    data.getAsJsonArray("adds")?.forEach { add(it.asJsonObject.getAsJsonObject("node")) }
                    data.getAsJsonArray("attributes")?.forEach { change ->
                        val attributes = nodes.getOrPut(change.asJsonObject["id"].asInt) { JsonObject() }
                        change.asJsonObject.getAsJsonObject("attributes").entrySet().forEach { (name, value) -> attributes.add(name, value) }
                    }
                }
            }
        }
        return nodes to styles.toString()
    }

    /** The WebP image the node of [view] shows in the replay, as the style text holds it. */
    private fun image(replay: Pair<Map<Int, JsonObject>, String>, view: View): Bitmap {
        // Replay node ids are the views' identity hash codes.
        val attributes = checkNotNull(replay.first[System.identityHashCode(view)]) { "${view.javaClass.simpleName} ${(view as? TextView)?.text} is not in the replay" }
        val imageClass = attributes["class"].asString
        // The first rule for that class in the style text. It fails here if none exists.
        val data = Regex("\\.$imageClass \\{ background-image: url\\(data:image/webp;base64,([^)]*)\\)").find(replay.second)!!.groupValues[1]
        val bytes = Base64.decode(data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    private fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }

    /** The view drawn now, at the size of [image]. */
    private fun drawn(view: View, image: Bitmap): Bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).also {
        val canvas = Canvas(it)
        // Draws at the image's size, e.g. a 200 px wide view into a 100 px image scales by 0.5.
        canvas.scale(image.width / view.width.toFloat(), image.height / view.height.toFloat())
        view.draw(canvas)
    }

    /** The share of pixels where the two images differ by more than a little. */
    private fun difference(a: Bitmap, b: Bitmap): Double {
        val (pa, pb) = pixels(a) to pixels(b)
        // A pixel counts once if any channel differs by more than 40 of 255. Both images must be
        // the same size.
        return pa.indices.count { i ->
            listOf(Color::alpha, Color::red, Color::green, Color::blue).any { channel -> abs(channel(pa[i]) - channel(pb[i])) > 40 }
        }.toDouble() / pa.size
    }

    /** The share of opaque dark pixels: most of the image for a mask's black box. */
    private fun darkShare(bitmap: Bitmap): Double = pixels(bitmap).count { Color.alpha(it) > 128 && Color.red(it) < 100 }.toDouble() / (bitmap.width * bitmap.height)

    /** The views of the app's windows (the activity's and its dialogs') that are shown. */
    private fun shownViews(): List<View> =
        curtains.Curtains.rootViews.flatMap { it.allViews.toList() }.filter { it.isShown && it.width > 1 && it.height > 1 }

    /** A finger put down on the middle of [view] and lifted, through its window. */
    private fun tap(view: View): Pair<Int, Int> {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 2 to at[1] + view.height / 2
        val time = SystemClock.uptimeMillis()
        // Down and up at one point 80 ms apart, in window coordinates. The point is returned to
        // compare with the uploaded touch x and y.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x.toFloat(), y.toFloat(), 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 80, MotionEvent.ACTION_UP, x.toFloat(), y.toFloat(), 0))
        return x to y
    }

    @Test
    fun `the start screen is captured and uploaded with its visible text, inputs masked`() {
        val (amplitude, plugin) = amplitude()
        val activity = AppRunner.launch(backend.baseUrl)
        storedSettled(plugin)
        amplitude.flush()
        assertTrue(AppRunner.await { storedEvents(plugin) == 0 && replayServer.batches.isNotEmpty() })

        val batches = replayServer.batches
        assertTrue(batches.all { it.deviceId == amplitude.getDeviceId() && it.sessionId == amplitude.sessionId && it.apiKey == "<AMPLITUDE_API_KEY>" })
        assertTrue(amplitude.sessionId > 0)
        assertEquals("remote", plugin.norlaVo.configSource)
        // Sequence numbers arrive strictly rising, with no repeats.
        assertEquals(batches.map { it.seqNumber }.sorted().distinct(), batches.map { it.seqNumber })
        // a meta event with the screen, then the full snapshot; later changes as mutations
        val events = uploadedEvents()
        assertEquals(listOf(4, 2), events.take(2).map { it["type"].asInt })
        assertEquals("android://ixrador.store", events[0].getAsJsonObject("data")["href"].asString)
        assertTrue(events.drop(2).all { it["type"].asInt == 3 })

        // every text on screen replays as the drawing of its view; the search box is a black box
        val replay = replayed(events)
        val texts = shownViews().filterIsInstance<TextView>().filter { it.text.isNotBlank() && it !is EditText }
        // Guards against an empty list passing the loop below unchecked.
        assertTrue(texts.map { it.text.toString() }.toString(), texts.any { it.text.toString() == "Paracet 500mg 20 tablets" })
        for (view in texts) {
            val image = image(replay, view)
            // Under 2% of pixels may differ from the view drawn now.
            assertTrue("${view.text}", difference(image, drawn(view, image)) < 0.02)
            // More than two colours, so the image holds ink and is not a blank fill.
            assertTrue("${view.text} has no ink", pixels(image).distinct().size > 2)
        }
        val search = AppRunner.shown<EditText>(activity, R.id.et_search_query)!!
        // Over 70% dark pixels: the input is masked, not drawn.
        assertTrue(darkShare(image(replay, search)) > 0.7)
    }

    @Test
    fun `a tap is uploaded as an interaction and the change it makes as a mutation`() {
        val (amplitude, plugin) = amplitude()
        val activity = AppRunner.launch(backend.baseUrl)
        storedSettled(plugin)
        val checkbox = AppRunner.shown<CheckBox>(activity, R.id.cb_i_agree)!!
        val (x, y) = tap(checkbox)
        AppRunner.settle(activity)
        storedSettled(plugin)
        amplitude.flush()
        assertTrue(AppRunner.await { storedEvents(plugin) == 0 && replayServer.batches.isNotEmpty() })

        assertTrue(checkbox.isChecked)
        val events = uploadedEvents()
        val touches = events.filter { it["type"].asInt == 3 && it.getAsJsonObject("data")["source"].asInt == 2 }
        // touch start and touch end, where the finger was
        assertEquals(listOf(7, 9), touches.map { it.getAsJsonObject("data")["type"].asInt })
        assertTrue(touches.all { it.getAsJsonObject("data")["x"].asInt == x && it.getAsJsonObject("data")["y"].asInt == y })
        // The mutation must come after the last touch, i.e. it is the change the tap made.
        val checkedAt = touches.last()["seqId"].asLong
        val replay = replayed(events)
        // Some mutation follows the tap.
        assertTrue(events.any { it["type"].asInt == 3 && it.getAsJsonObject("data")["source"].asInt == 0 && it["seqId"].asLong > checkedAt })
        val image = image(replay, checkbox)
        assertTrue(difference(image, drawn(checkbox, image)) < 0.02)
    }

    @Test
    fun `with optOut or sample rate 0 nothing is captured or sent`() {
        val (optedOut, optedOutPlugin) = amplitude(optOut = true, instance = "opted-out")
        val (unsampled, unsampledPlugin) = amplitude(sampleRate = 0, instance = "unsampled")
        val activity = AppRunner.launch(backend.baseUrl)
        // Waits until the unsampled plugin has a session, so the tap lands while both plugins are
        // running.
        assertTrue(AppRunner.await { unsampledPlugin.getSessionId() > 0 })
        tap(AppRunner.shown<CheckBox>(activity, R.id.cb_i_agree)!!)
        AppRunner.settle(activity)
        optedOut.flush()
        unsampled.flush()
        // A bounded three-second wait. Its result is ignored because no upload is the expected
        // outcome.
        val end = System.currentTimeMillis() + 3000
        AppRunner.await { upload in replayServer.requests || System.currentTimeMillis() > end }

        assertEquals(0, storedEvents(optedOutPlugin) + storedEvents(unsampledPlugin))
        assertFalse(replayServer.requests.toString(), upload in replayServer.requests)
    }

    @Test
    fun `a refused upload stays stored and goes on the next flush`() {
        val (amplitude, plugin) = amplitude()
        replayServer.refuseUploads = true
        AppRunner.launch(backend.baseUrl)
        storedSettled(plugin)
        val stored = storedEvents(plugin)
        amplitude.flush()
        assertTrue(AppRunner.await { upload in replayServer.requests })
        // Gives the refused upload time to settle before the stored count is compared.
        Thread.sleep(500)

        assertTrue(replayServer.batches.isEmpty())
        assertEquals(stored, storedEvents(plugin))
        replayServer.refuseUploads = false
        amplitude.flush()
        assertTrue(AppRunner.await { storedEvents(plugin) == 0 && replayServer.batches.isNotEmpty() })
        // The retry sends every stored event, none lost, with meta and snapshot still first.
        assertEquals(stored, replayServer.batches.sumOf { it.events.size })
        assertEquals(listOf(4, 2), uploadedEvents().take(2).map { it["type"].asInt })
    }
}
