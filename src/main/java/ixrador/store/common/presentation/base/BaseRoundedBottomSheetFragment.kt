/*
 * Base bottom sheet that uses the BottomSheetDialogTheme style and takes dispatchers and two
 * analytics executors from the Koin scope. It shows progress and error dialogs as children of the
 * sheet, and only while it is resumed. Unlike BaseFragment it has no view model and keeps no
 * reference to the error dialog.
 */
package ixrador.store.common.presentation.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.presentation.custom.dialog.ErrorDialogFragment
import ixrador.store.common.presentation.custom.dialog.ProgressDialogFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.named

open class BaseRoundedBottomSheetFragment : BottomSheetDialogFragment() {
    protected val dispatchers: CustomDispatchers = getKoinScope().get()
    protected val amplitudeAnalyticsExecutor: AnalyticsExecutor = getKoinScope().get(
        named("AMPLITUDE_ANALYTICS_EXECUTOR")
    )
    protected val cleverTapAnalyticsExecutor: AnalyticsExecutor = getKoinScope().get(
        named("CLEVER_TAP_ANALYTICS_EXECUTOR")
    )

    private var progressDialogFragment: ProgressDialogFragment? = null

    fun showErrorMessage(message: String) {
        if (!isResumed) {
            return
        }
        // The returned dialog is not kept, so nothing in this class dismisses it later.
        ErrorDialogFragment.show(message, childFragmentManager)
    }

    /**
     * A prior hideProgress dismisses any dialog already showing, so a second call does not lose
     * the reference to the first one.
     */
    fun showProgress() {
        if (!isResumed) return
        hideProgress()
        progressDialogFragment = ProgressDialogFragment.show(childFragmentManager)
        progressDialogFragment?.isCancelable = false
    }

    fun hideProgress() {
        // This is skipped when the sheet is not resumed, which leaves the reference in place for a
        // later call.
        if (!isResumed) return
        progressDialogFragment?.dismiss()
        progressDialogFragment = null
    }

    /**
     * The dialog fragment reads this theme when it builds the sheet's dialog.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme
}
