/*
 * Starts MainActivity under Robolectric, once against a backend and once against a closed port,
 * and checks that home shows the served items or the network error.
 */
package ixrador.store

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendStandIn
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun `the start reaches the home tab with the items the backend served`() {
        // The backend is local to this test, so finally stops it even when an assertion fails.
        val backend = BackendStandIn.start()
        try {
            val activity = AppRunner.launch(backend.baseUrl)
            val text = AppRunner.visibleText(activity)
            assertTrue(text.toString(), "Paracet 500mg 20 tablets" in text)
            assertTrue(backend.requests.toString(), "GET /api/catalog/items/v2" in backend.requests)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun `a refused connection shows the network error`() {
        // Port 0 takes a free port and use closes the socket at once, so nothing listens there and
        // the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val activity = AppRunner.launch("http://127.0.0.1:$closedPort/")
        assertTrue(activity.getString(R.string.error_has_occurred) in AppRunner.visibleText(activity))
    }
}
