/*
 * Runs MainActivity under Robolectric against the backend from BackendStandIn and checks its ties
 * to the device and to outside services. A GPS fix confirmed on the map must become the shop's
 * location, both on the backend and in SessionManager. Log-in and log-out must register and
 * unregister the push token and set the analytics user id. A view intent must open an item's
 * details, and a Play in-app update must be offered and completed. Each test sets up the device
 * feature it needs before launch, through Robolectric shadows, PlayServicesMaps or a Koin module,
 * so the app sees it from the start.
 */
package ixrador.store

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.amplitude.android.Amplitude
import com.google.android.gms.maps.model.LatLng
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.ordering.OrderingRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStandIn
import stub.maps.PlayServicesMaps

/**
 * What joins MainActivity to the device and the stores: the shop's location from the
 * map, analytics identify and push registration at log-in and log-out, deep links, in-app updates.
 */
@RunWith(RobolectricTestRunner::class)
class LinksPushLocationUpdateTest {

    private val backend = BackendStandIn.start()

    @After
    fun stop() {
        // The push test sets a token through AppRunner.pushToken, and it is cleared here after
        // every test, before Koin and the backend stop.
        AppRunner.pushToken(null)
        stopKoin()
        backend.stop()
    }

    /**
     * Counts cart validation calls, so a test can tell whether the cart was asked again.
     */
    private fun validations() = backend.requests.count { it == "POST /api/aggregate/orders/v2/validate" }

    @Test
    fun `a location the device gives, confirmed on the map, becomes the shop's and the cart goes on`() {
        PlayServicesMaps.install()
        val application = RuntimeEnvironment.getApplication()
        // Both location permissions are granted on the shadow so that the last known fix can be
        // read.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(application.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.0444201
            longitude = 31.2357116
            // The fix carries the current time rather than zero.
            time = System.currentTimeMillis()
        })
        // Yara's shop has no location yet: checkout asks for it on the map first.
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.logIn(activity, "01334445556", "Yara#2024")
        AppRunner.click(activity, R.id.bottom_cart_nav_graph) { AppRunner.shown<View>(activity, R.id.btn_checkout)?.isEnabled == true }
        AppRunner.click(activity, R.id.btn_checkout) { AppRunner.shown<View>(activity, R.id.doneMap) != null }
        // The map's last marker must sit exactly on the device's fix.
        assertEquals(listOf(LatLng(30.0444201, 31.2357116)), PlayServicesMaps.maps.last().markers)

        // Meanwhile her supplier sells out of the strips, so the cart, asked again, stays with its message.
        backend.syncStock("ITM-009", 102, 0)
        // Waits for the second validation call and for the warnings list. The count check at the
        // end of the test makes sure no third call followed.
        AppRunner.click(activity, R.id.doneMap) { validations() == 2 && AppRunner.shown<View>(activity, R.id.rv_warnings) != null }

        assertTrue(backend.requests.toString(), "PUT /api/ordering/shops/v1/location" in backend.requests)
        val koin = GlobalContext.get()
        val served = runBlocking { koin.get<OrderingRepository>().getMyShop() }.data!!.addressCoordinates!!
        // The expected pair is the device fix rounded to six decimal places: 30.0444201 becomes
        // 30.044420, written 30.04442, and 31.2357116 becomes 31.235712. The backend and the
        // session must agree on it.
        assertEquals(30.04442 to 31.235712, served.lat to served.lng)
        val kept = koin.get<SessionManager>().shop!!.addressCoordinates!!
        assertEquals(30.04442 to 31.235712, kept.lat to kept.lng)
        // Confirming the location closes the map screen.
        assertNull(AppRunner.shown(activity, R.id.doneMap))
        assertEquals(2, validations())
    }

    @Test
    fun `a guest who agrees to the terms and picks an area sees it in the delivery banner and the most-sold header`() {
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.agreeAndPickArea(activity, "Alexandria", "Sidi Gaber")

        assertEquals("Delivering to Alexandria, Sidi Gaber", AppRunner.shown<TextView>(activity, R.id.tv_delivery_gov_region)?.text.toString())
        assertEquals("Most sold in Sidi Gaber", AppRunner.shown<TextView>(activity, R.id.tv_most_sell)?.text.toString())
    }

    @Test
    fun `log-in identifies the shop to analytics and registers the device's push token, log-out unregisters it`() {
        AppRunner.pushToken("fcm-token-of-this-phone")
        val activity = AppRunner.launch(backend.baseUrl)
        AppRunner.logIn(activity, "01001234567", "Nour@2024")
        // Push registration and the analytics user id come after log-in completes, so both are
        // polled with AppRunner.await rather than checked once.
        assertTrue(AppRunner.await { backend.pushTokens["shp-1"] == setOf("fcm-token-of-this-phone") })
        assertTrue(AppRunner.await { GlobalContext.get().get<Amplitude>().store.userId == "shop-1" })

        AppRunner.click(activity, R.id.bottom_account_nav_graph)
        AppRunner.click(activity, R.id.tv_log_out)
        AppRunner.click(activity, R.id.btn_logout)

        val unregister = backend.requests.indexOf("POST /api/notifications/v1/unregister_from_push_provider")
        // Unregistering must happen, and it must happen before logout. A missing unregister gives
        // index -1, outside the range, and a missing logout gives an empty range.
        assertTrue(backend.requests.toString(), unregister in 0 until backend.requests.indexOf("POST /api/identity/account/v1/logout"))
        assertEquals(emptySet<String>(), backend.pushTokens["shp-1"])
    }

    @Test
    fun `a link to an item opens its details, a malformed one stays on home`() {
        val item = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/#/home/items/details/ITM-006"))
        // openStartedActivity returns the activity the link started, or null when none started.
        val linked = AppRunner.openStartedActivity(AppRunner.launch(backend.baseUrl, item))!!

        assertTrue(backend.requests.toString(), "GET /api/catalog/items/v1/ITM-006" in backend.requests)
        assertEquals("Vitaboost Zinc 30 capsules", AppRunner.shown<TextView>(linked, R.id.tv_item_name)?.text.toString())

        // The same link with no item id after details/.
        val malformed = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/#/home/items/details/"))
        val home = AppRunner.launch(backend.baseUrl, malformed)
        assertNull(AppRunner.openStartedActivity(home))
        assertTrue(AppRunner.visibleText(home).toString(), "Paracet 500mg 20 tablets" in AppRunner.visibleText(home))
    }

    @Test
    fun `an available flexible update starts the store's flow and installs once downloaded, none starts nothing`() {
        val store = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        // Registering the fake in Koin makes the app use it instead of the Play store's manager
        // for every later launch in this test.
        loadKoinModules(module { single<AppUpdateManager> { store } })
        AppRunner.launch(backend.baseUrl)
        // With no update available, the first launch shows no confirmation dialog.
        assertFalse(store.isConfirmationDialogVisible)

        // Version code 2 is offered as a flexible update, and the second launch must then ask the
        // user for it.
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        AppRunner.launch(backend.baseUrl)
        assertTrue(store.isConfirmationDialogVisible)

        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        // The fake shows its install splash only after the app calls completeUpdate, so this
        // checks that the app reacts to the finished download.
        assertTrue(store.isInstallSplashScreenVisible)
    }
}
