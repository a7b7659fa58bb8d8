package ixrador.store

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.plugins.NorlaVoPlugin
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendStandIn
import stub.replay.ReplayStandIn

/**
 * Session replay the way a host app adds it (see README): an Amplitude client with a placeholder
 * key, its server URL and the plugin's serverUrl on the replay stand-in, sample rate 1; then
 * MainActivity is launched and captured, and what the stand-in received is printed.
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartReplay {

    private val backend = BackendStandIn.start()
    private val replayServer = ReplayStandIn.start()
    /**
     * Kept as a field so stop() can tear the plugin down even when start() fails.
     */
    private val plugin = NorlaVoPlugin(sampleRate = 1, serverUrl = replayServer.trackUrl)

    @After
    fun stop() {
        plugin.teardown()
        stopKoin()
        backend.stop()
        replayServer.stop()
    }

    @Test
    fun start() {
        val amplitude = Amplitude(Configuration(apiKey = "<AMPLITUDE_API_KEY>", context = RuntimeEnvironment.getApplication(), serverUrl = replayServer.baseUrl))
        amplitude.add(plugin)
        AppRunner.launch(backend.baseUrl)
        // what was captured goes now; later captures go after TrackEvent's flush interval (5 s)
        amplitude.flush()
        // Uploads are asynchronous: printing before at least one batch arrives would show nothing.
        AppRunner.await { replayServer.batches.isNotEmpty() }
        println("---- session replay uploads ----")
        replayServer.batches.forEach { batch ->
            println("device ${batch.deviceId} session ${batch.sessionId} file ${batch.seqNumber}: event types ${batch.events.map { it["type"].asInt }}")
        }
    }
}
