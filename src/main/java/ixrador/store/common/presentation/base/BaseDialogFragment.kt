/*
 * Supplies dialog fragments with a view model built by the subclass's initViewModel during
 * onCreate, a frameless dialog style, and dispatchers plus two analytics executors taken from the
 * Koin scope when the fragment is constructed.
 */
package ixrador.store.common.presentation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.CustomDispatchers
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.named

abstract class BaseDialogFragment<out T : BaseViewModel> : AppCompatDialogFragment() {

    lateinit var viewModel: @UnsafeVariance T
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is lateinit, so reading it before onCreate throws; subclasses must not touch
        // it from field initializers.
        viewModel = initViewModel(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.ThemeDialog)
    }

    protected val dispatchers: CustomDispatchers = getKoinScope().get()
    protected val cleverTapAnalyticsExecutor: AnalyticsExecutor = getKoinScope().get(
        named("CLEVER_TAP_ANALYTICS_EXECUTOR")
    )
    val amplitudeAnalyticsExecutor: AnalyticsExecutor = getKoinScope().get(
        named("AMPLITUDE_ANALYTICS_EXECUTOR")
    )

    protected abstract fun initViewModel(savedInstanceState: Bundle?): @UnsafeVariance T
}
