/*
 * Checks which update flows UpdaterClass starts or reopens, using Play Core's FakeAppUpdateManager
 * as the AppUpdateManager that Koin serves to the class. The fake's confirmation-dialog and
 * install-splash flags show whether a flow started and whether an install ran. The launcher does
 * nothing, so only the fake's own state is observed. The main looper is idled after each call, so
 * queued work has run before the test asserts.
 */
package ixrador.store.update

import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Which updates UpdaterClass starts or reopens, against Play's FakeAppUpdateManager. */
@RunWith(RobolectricTestRunner::class)
class UpdaterClassTest {

    /**
     * The fake is loaded into Koin when the test instance is built, so every UpdaterClass created
     * afterwards receives it.
     */
    private val store = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).also { fake ->
        loadKoinModules(module { single<AppUpdateManager> { fake } })
    }

    /** Where the flow would report back; the fake store shows its dialogs itself. */
    private val launcher = object : ActivityResultLauncher<IntentSenderRequest>() {
        override val contract: ActivityResultContract<IntentSenderRequest, *> = ActivityResultContracts.StartIntentSenderForResult()
        override fun launch(input: IntentSenderRequest, options: ActivityOptionsCompat?) = Unit
        override fun unregister() = Unit
    }

    @After
    fun stop() = stopKoin()

    /**
     * Runs everything queued on the main looper before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `only an available update allowed as flexible starts the flow, and an unregistered updater installs nothing`() {
        // An update allowed only as immediate must not open the confirmation dialog.
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        val immediateOnly = UpdaterClass()
        immediateOnly.checkForUpdate(launcher)
        idle()
        assertFalse(store.isConfirmationDialogVisible)
        // The first updater is unregistered before a second updater is created.
        immediateOnly.unRegisterUpdate()

        // Reopening is for an update already in progress only.
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        val updater = UpdaterClass()
        // getInOnRequest shows nothing while no update is in progress.
        updater.getInOnRequest(launcher)
        idle()
        assertFalse(store.isConfirmationDialogVisible)

        updater.checkForUpdate(launcher)
        idle()
        // checkForUpdate on a flexible update opens the confirmation dialog.
        assertTrue(store.isConfirmationDialogVisible)
        store.userAcceptsUpdate()
        store.downloadStarts()

        // Once the updater is unregistered, a completed download does not bring up the install
        // splash.
        updater.unRegisterUpdate()
        store.downloadCompletes()
        assertFalse(store.isInstallSplashScreenVisible)
    }
}
