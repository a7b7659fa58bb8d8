/*
 * Offers the user a flexible in-app update through the Play Core update manager obtained from
 * Koin. checkForUpdate fetches update info asynchronously and, when an update is available and the
 * flexible type is allowed, launches the update flow through the caller's activity result
 * launcher. It also registers the shared install-state listener, which installs the update once
 * its download finishes. unRegisterUpdate removes that same listener instance. getInOnRequest
 * fetches the info again and relaunches the flow only for an update that is already in progress.
 */
package ixrador.store.update

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

class UpdaterClass : KoinComponent {
    private val appUpdateManager: AppUpdateManager = get()

    /**
     * Checks for updates and requests update if available
     */
    fun checkForUpdate(updateLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener {
            // Checks that the platform will allow the specified type of update.
            if (it?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            )
                // The flexible flow runs only when both checks pass; in any other case nothing is
                // launched.
                appUpdateInfoTask.let { task -> requestUpdate(it, task, listener, updateLauncher) }

        }.addOnFailureListener {
            Timber.tag("exception").v("${it?.message}")
        }

        // Registration happens at once, before the info task has finished, so the listener is
        // already in place by the time a download started by this flow reports its progress.
        appUpdateManager.registerListener(listener)
    }

    fun unRegisterUpdate() {
        appUpdateManager.unregisterListener(listener)
    }

    /**
     * Starts the flexible update flow; failures to start it are ignored
     */
    private fun requestUpdate(
        appUpdateInfo: AppUpdateInfo,
        appUpdateInfoTask: Task<AppUpdateInfo>,
        listener: InstallStateUpdatedListener,
        updateLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        // Uses the same FLEXIBLE type that checkForUpdate checked with isUpdateTypeAllowed.
        val appUpdateOptions = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                updateLauncher,
                appUpdateOptions
            )
        } catch (e: Exception) {
        }

    }

    /**
     * Listener that completes the update once it has been downloaded
     */
    val listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Called only on the DOWNLOADED status; every other install state is ignored.
            appUpdateManager.completeUpdate()
        }
    }

    /**
     * Resumes an update that is already in progress
     */
    fun getInOnRequest(updateLauncher: ActivityResultLauncher<IntentSenderRequest>) {

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo


        appUpdateInfoTask.addOnSuccessListener {

            // Only an update already in progress is resumed here, so an update that is merely
            // available is not started by this method.
            if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {

                val appUpdateOptions =
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()

                // This call uses the freshly fetched info, and unlike requestUpdate it has no try
                // block around it.
                appUpdateManager.startUpdateFlowForResult(
                    it,
                    updateLauncher,
                    appUpdateOptions
                )

            }

        }.addOnFailureListener {
            Timber.tag("exception").v("${it?.message}")
        }

    }

    companion object {
        const val UPDATE_REQUEST_CODE = 300
    }
}
