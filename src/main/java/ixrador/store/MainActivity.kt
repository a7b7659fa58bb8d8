package ixrador.store

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ixrador.store.common.presentation.custom.dialog.ErrorDialogFragment
import ixrador.store.databinding.ActivityMainBinding
import ixrador.store.update.UpdaterClass
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The app's single activity: hosts main_nav_graph, shows the errors of the start-up loads,
 * hands the link it was opened with to the deep link handler and offers the store's flexible
 * in-app updates.
 */
class MainActivity : AppCompatActivity() {

    private val viewModel: MainViewModel by viewModel()

    private lateinit var binding: ActivityMainBinding

    private val updater = UpdaterClass()

    /** Where the store's update flow reports back; the download is followed by the updater's listener. */
    private val updateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}

    /** The one error dialog on screen; fragments replace it only when it is not showing. */
    var errorDialog: ErrorDialogFragment? = null

    /**
     * False when no dialog was shown, or when its Dialog is not yet created or already gone.
     */
    val isErrorShowing: Boolean
        get() = errorDialog?.dialog?.isShowing == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycleScope.launch {
            // Collection stops below RESUMED and restarts on resume, so no dialog is shown from a
            // paused activity.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.errorFlow.collect { error ->
                    if (!isErrorShowing) {
                        // Clears the reference to a dialog that is no longer showing before it is
                        // replaced.
                        hideError()
                        errorDialog = ErrorDialogFragment.show(error.getString(this@MainActivity), supportFragmentManager)
                    }
                }
            }
        }

        // Only on a fresh start, so a recreation such as a rotation does not handle the same link
        // twice.
        if (savedInstanceState == null) {
            viewModel.handleDeepLink(intent?.data)
        }
        updater.checkForUpdate(updateLauncher)
    }

    override fun onResume() {
        super.onResume()
        updater.getInOnRequest(updateLauncher)
    }

    override fun onDestroy() {
        updater.unRegisterUpdate()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Links that arrive while the activity already exists come here instead of onCreate.
        viewModel.handleDeepLink(intent.data)
    }

    fun hideError() {
        // a dialog shown on a screen that has since closed went with it: nothing to dismiss
        errorDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        errorDialog = null
    }
}
