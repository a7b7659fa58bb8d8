/*
 * Resolves a CheckoutViewModel on each invoke, using the ViewModelStore from ownerProducer and the
 * fragment's Koin scope, so instances are shared per store rather than per call.
 */
package ixrador.store.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CheckoutViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : Function0<CheckoutViewModel> {
    /**
     * The qualifier and lazily built parameters pass straight to Koin, and a null extras producer
     * falls back to the fragment's default creation extras.
     */
    override fun invoke(): CheckoutViewModel = resolveViewModel(
        vmClass = CheckoutViewModel::class,
        viewModelStore = ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters,
    )
}
