/*
 * Base for screens that observe a BaseViewModel. Once the view exists, three coroutines on the
 * view lifecycle collect the view model's error, login and loading flows. They turn these into an
 * error dialog, a "show_login" fragment result on the activity's manager, and a progress dialog.
 * Both dialogs are children of this fragment, tracked in nullable fields, and every show or hide
 * is skipped unless the fragment is resumed. The host must be a MainActivity, whose isErrorShowing
 * flag and hideError control the error dialog.
 */
package ixrador.store.common.presentation.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ixrador.store.MainActivity
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.presentation.custom.dialog.ErrorDialogFragment
import ixrador.store.common.presentation.custom.dialog.ProgressDialogFragment
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.named

abstract class BaseFragment<T : BaseViewModel> : Fragment() {
    internal abstract val viewModel: T

    val dispatchers: CustomDispatchers = getKoinScope().get()
    val cleverTapAnalyticsExecutor: AnalyticsExecutor = getKoinScope().get(
        named("CLEVER_TAP_ANALYTICS_EXECUTOR")
    )
    val amplitudeAnalyticsExecutor: AnalyticsExecutor = getKoinScope().get(
        named("AMPLITUDE_ANALYTICS_EXECUTOR")
    )

    private var progressDialogFragment: ProgressDialogFragment? = null
    private var errorDialog: ErrorDialogFragment? = null
    private var mainActivity: MainActivity? = null

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the fragment is attached to any other activity.
        mainActivity = context as MainActivity
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //security
        view.filterTouchesWhenObscured = true

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // These collectors are cancelled when the view is destroyed, and each new view
            // launches fresh ones.
            viewModel.errorFlow.collect { error ->
                val message = error.getString(requireContext())

                // The dialog is shown only while the view model's errorCollectors count is at most
                // 1; a higher count skips both showing the error and hiding progress.
                if (viewModel.errorCollectors.get() <= 1) {
                    showErrorMessage(message)
                    hideProgress()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.loginFlow.collect {
                val navigationTo = bundleOf()
                // The bundle is empty, so the request key alone signals the listener.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "show_login", navigationTo
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isLoading.collect { isLoading ->
                if (viewModel.loadingCollectors.get() <= 1) {
                    if (isLoading) {
                        showProgress()
                    } else {
                        hideProgress()
                    }
                }
            }
        }
    }

    fun showErrorMessage(message: String) {
        if (!isResumed) return
        mainActivity?.run {
            // When the activity already shows its own error, this message is dropped rather than
            // stacked; otherwise the activity's error is hidden and any earlier dialog of this
            // fragment is dismissed first.
            if (!isErrorShowing) {
                hideError()
                errorDialog?.dismiss()
                errorDialog = ErrorDialogFragment.show(message, childFragmentManager)
            } else {
                return
            }
        }
    }

    fun showErrorMessage(exception: Throwable?) {
        // Only network failures (timeout, refused connection, unresolved host) produce a message;
        // any other exception, including null, is ignored.
        when (exception) {
            is SocketTimeoutException,
            is ConnectException,
            is UnknownHostException
            -> {
                val message = getString(R.string.error_has_occurred)
                showErrorMessage(message)
            }
        }
    }

    fun showProgress() {
        if (!isResumed) return
        hideProgress()
        progressDialogFragment = ProgressDialogFragment.show(childFragmentManager)
        // The dialog is made non-cancelable so the user cannot dismiss it while loading.
        progressDialogFragment?.isCancelable = false
    }

    fun hideProgress() {
        // When the fragment is not resumed the reference is kept, so a later call can still
        // dismiss the dialog.
        if (!isResumed) return
        progressDialogFragment?.dismiss()
        progressDialogFragment = null
    }
}
