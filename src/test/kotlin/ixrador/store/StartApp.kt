package ixrador.store

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendStandIn
import java.io.File

/**
 * The start command (see README): launches MainActivity in Robolectric against the backend
 * stand-in, prints the text the screen shows and writes target/start-screen.png.
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val backend = BackendStandIn.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun start() {
        val activity = AppRunner.launch(backend.baseUrl)
        // Relative to the working directory the run starts in.
        val screenshot = File("target/start-screen.png")
        AppRunner.screenshot(activity, screenshot)
        println("---- screen text ----")
        // One shown text per line.
        AppRunner.visibleText(activity).forEach { println(it) }
        println("---- screenshot: ${screenshot.absolutePath} ----")
    }
}
